/*
 * Declares an empty final class with no fields or methods.
 */
package com.symero.planyourgramScheduler.screens.freeContent;

public final class FreeContentCompanion {
}
