/*
 * Single-method callback that accepts one untyped object and returns nothing.
 */
package app.util.functional;

public interface ConsumerCallback {
    void accept(Object object);
}
