/*
 * Stand-in for io.sentry.util.a, a null-check and equality helper that no published library has
 * (the tree calls it as Kotlin's Intrinsics would be called). Only the members the code calls.
 */
package io.sentry.util;

public final class a {
    private a() {
    }

    /** Checks a parameter that Kotlin declared non-null. */
    public static void p(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Same check, as some call sites name it. */
    public static void q(Object value, String name) {
        p(value, name);
    }

    /** Checks the value of an expression that must not be null. */
    public static void o(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Same check, as some call sites name it. */
    public static void l(Object value, String expression) {
        o(value, expression);
    }

    /** Checks a value that must not be null. */
    public static void m(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Null-safe equality. */
    public static boolean j(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Null-safe equality of boxed floats. */
    public static boolean i(Float first, Float second) {
        return j(first, second);
    }

    /** Compares two ints. */
    public static int s(int first, int second) {
        return Integer.compare(first, second);
    }

    /** A lateinit property read before it was set. */
    public static void R(String property) {
        throw new IllegalStateException("lateinit property " + property + " has not been initialized");
    }

    /** A string concatenation: the prefix, then the value. */
    public static String N(Object value, String prefix) {
        return prefix + value;
    }
}
