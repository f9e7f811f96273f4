/*
 * Declares an empty abstract class with no fields, methods or explicit constructors.
 */
package com.symero.planyourgramScheduler;

public abstract class AbstractBaseOne {}
