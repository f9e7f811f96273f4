/*
 * Declares an interface constant that starts at zero.
 */
package app.constants;

public interface Defaults {
    /**
     * Interface fields are implicitly public static final; a value set by a method call is not a
     * compile-time constant, so it is computed when the interface is initialized and not inlined
     * into callers.
     */
    int initialValue = createInitialValue();

    static int createInitialValue() {
        return 0;
    }
}
