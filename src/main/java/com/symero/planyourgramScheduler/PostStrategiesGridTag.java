package com.symero.planyourgramScheduler;

/** Selects the members injector of the PostStrategiesGrid overload; never instantiated. */
public abstract class PostStrategiesGridTag {}
