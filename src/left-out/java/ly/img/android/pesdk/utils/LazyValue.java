package ly.img.android.pesdk.utils;

import functions.Function0;
import noop.NoOpCallbacks;

public final class LazyValue {
    public volatile Object value;
    public final Function0 initializer;

    public LazyValue(Function0 initializer) {
        this.initializer = initializer;
        // The sentinel marks "not yet computed", so a null result can still be cached.
        this.value = NoOpCallbacks.noOpCreator;
    }

    public final Object getValue() {
        Object current = this.value;
        NoOpCallbacks sentinel = NoOpCallbacks.noOpCreator;
        // Without a lock, concurrent first calls may each run the initializer; whichever finishes
        // last is the value kept.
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
        // Only calls getValue when a value already exists, so toString never runs the initializer.
        return this.value != NoOpCallbacks.noOpCreator ? String.valueOf(getValue()) : "PreInit value not initialized yet.";
    }
}
