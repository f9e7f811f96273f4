/*
 * Declares a callback that takes no arguments and returns an Object.
 */
package app.functions;

public interface Function0 extends kotlin.Function {
    Object invoke();
}
