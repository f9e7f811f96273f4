/*
 * An empty abstract class: no fields, methods or declared constructors.
 */
package com.symero.planyourgramScheduler;

public abstract class PlaceholderBase1 {
}
