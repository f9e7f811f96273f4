/*
 * Empty abstract class declaring only a type, with no fields or methods.
 */
package com.symero.planyourgramScheduler;

public abstract class AbstractComponentTwo {}
