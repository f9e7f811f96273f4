package com.symero.planyourgramScheduler;

/** Selects the members injector of the StrategyTemplates overload; never instantiated. */
public abstract class StrategyTemplatesTag {}
