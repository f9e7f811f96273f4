package com.symero.planyourgramScheduler;

/** Selects the members injector of the StoryStrategiesGrid overload; never instantiated. */
public abstract class StoryStrategiesGridTag {}
