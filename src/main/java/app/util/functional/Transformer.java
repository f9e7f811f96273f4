/*
 * Single-method function that maps one untyped object to another.
 */
package app.util.functional;

public interface Transformer {
    Object apply(Object object);
}
