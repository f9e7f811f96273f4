package com.symero.planyourgramScheduler;

/** Selects the members injector of the Strategies overload; never instantiated. */
public abstract class StrategiesTag {}
