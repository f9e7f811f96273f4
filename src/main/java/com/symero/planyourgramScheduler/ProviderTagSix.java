/*
 * Empty abstract class: it has no members and cannot be instantiated directly.
 */
package com.symero.planyourgramScheduler;

public abstract class ProviderTagSix {}
