/*
 * Declares a callback that takes two arguments and returns an Object.
 */
package app.functions;

public interface Function2 extends kotlin.Function {
    Object invoke(Object p1, Object p2);
}
