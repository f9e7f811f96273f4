package com.symero.planyourgramScheduler;

/**
 * Empty abstract type; a null cast to it picks a MembersInjector constructor.
 */
public abstract class AbstractInjectionKeyOne {}
