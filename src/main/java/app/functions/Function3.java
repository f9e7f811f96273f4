/*
 * Declares a callback that takes three arguments and returns an Object.
 */
package app.functions;

public interface Function3 extends kotlin.Function {
    Object invoke(Object p1, Object p2, Object p3);
}
