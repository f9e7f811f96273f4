/*
 * Single-method function turning a T into an R, usable as a lambda.
 */
package codec;

@FunctionalInterface
public interface Mapper<T, R> {
    R map(T input);
}
