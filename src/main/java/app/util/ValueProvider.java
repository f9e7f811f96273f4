/*
 * Single-method contract that supplies a value on demand, taking no input.
 */
package app.util;

public interface ValueProvider {
    Object provide();
}
