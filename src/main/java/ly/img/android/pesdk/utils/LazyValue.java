/*
 * Computes a value on the first getValue by calling the initializer, then returns the stored
 * result; UNINITIALIZED marks the state before that.
 */
package ly.img.android.pesdk.utils;

import kotlin.jvm.functions.Function0;

public final class LazyValue {
    // The "not yet computed" mark (R8 shared an unrelated no-op object for it).
    private static final Object UNINITIALIZED = new Object();

    /**
     * volatile, so a result stored by one thread is visible to threads that read it later.
     */
    public volatile Object value;
    public final Function0 initializer;

    public LazyValue(Function0 initializer) {
        this.initializer = initializer;
        this.value = UNINITIALIZED;
    }

    public final Object getValue() {
        Object current = this.value;
        Object sentinel = UNINITIALIZED;
        if (current == sentinel) {
            current = this.value;
            if (current == sentinel) {
                this.value = sentinel;
                current = this.initializer.invoke();
                this.value = current;
            }
        }
        return current;
    }

    @Override
    public final String toString() {
        // Uninitialized state is reported without calling getValue, so printing does not run the
        // initializer.
        return this.value != UNINITIALIZED ? String.valueOf(getValue()) : "PreInit value not initialized yet.";
    }
}
