/*
 * Single-method contract that maps one untyped value to another.
 */
package app.util;

public interface Transformer {
    Object transform(Object object);
}
