package com.symero.planyourgramScheduler;

/** Selects the members injector of the StrategyPlaceholder overload; never instantiated. */
public abstract class StrategyPlaceholderTag {}
