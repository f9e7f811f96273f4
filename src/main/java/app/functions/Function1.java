/*
 * Declares a callback that takes one argument and returns an Object.
 */
package app.functions;

public interface Function1 extends kotlin.Function {
    Object invoke(Object p1);
}
