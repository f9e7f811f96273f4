/*
 * Declares an empty final class with no fields or methods.
 */
package app.touch;

public final class TouchUtils {
}
