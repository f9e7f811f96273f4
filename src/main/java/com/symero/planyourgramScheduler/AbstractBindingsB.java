/*
 * Declares a second empty abstract class; with no members, it gives its subclasses nothing to
 * inherit.
 */
package com.symero.planyourgramScheduler;

public abstract class AbstractBindingsB {}
