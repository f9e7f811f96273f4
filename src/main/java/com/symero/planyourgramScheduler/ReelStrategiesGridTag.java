package com.symero.planyourgramScheduler;

/** Selects the members injector of the ReelStrategiesGrid overload; never instantiated. */
public abstract class ReelStrategiesGridTag {}
