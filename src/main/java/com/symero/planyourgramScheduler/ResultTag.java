package com.symero.planyourgramScheduler;

/** Selects the members injector of the Result overload; never instantiated. */
public abstract class ResultTag {}
