/*
 * Single-method test on one untyped object that returns whether it matches.
 */
package app.util.functional;

public interface ItemPredicate {
    boolean matches(Object object);
}
