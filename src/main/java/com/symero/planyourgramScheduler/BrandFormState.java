/*
 * Declares an empty abstract class with no fields or methods of its own.
 */
package com.symero.planyourgramScheduler;

public abstract class BrandFormState {
}
