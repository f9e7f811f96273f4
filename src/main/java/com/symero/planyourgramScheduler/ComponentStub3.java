/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package com.symero.planyourgramScheduler;

public abstract class ComponentStub3 {
}
