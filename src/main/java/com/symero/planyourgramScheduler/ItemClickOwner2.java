/*
 * Declares an empty abstract class that has no members or behaviour of its own.
 */
package com.symero.planyourgramScheduler;

public abstract class ItemClickOwner2 {}
