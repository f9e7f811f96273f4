/*
 * Declares one no-argument method that returns an untyped Object.
 */
package supplier;

public interface ValueSupplier {
    Object get();
}
