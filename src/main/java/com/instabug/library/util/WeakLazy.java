/*
 * Lazily computes a value but keeps it only through a WeakReference, so the garbage collector may
 * drop it and the next getValue runs the initializer again. The reference starts out pointing at
 * Kotlin's UNINITIALIZED_VALUE marker. getValue replaces it under a lock, using double-checked
 * reading. The lock is the object the caller passes in, or this instance when null is passed.
 */
package com.instabug.library.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a value with lazy initialization that is weakly referenced until GC.
 */
public final class WeakLazy<T> implements Lazy<T>, Serializable {

    private final Function0 initializer;
    @Nullable
    private volatile WeakReference reference;
    private final Object lock;

    public WeakLazy(Function0<? extends T> initializer, Object lock) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        reference = new WeakReference(UNINITIALIZED_VALUE.INSTANCE);

        this.lock = lock == null ? this : lock;

    }


    @Override
    public T getValue() {
        Object value = null;
        if (reference != null) {
            value = reference.get();
        }
        // A cleared reference and the marker both count as missing. If the initializer returns
        // null, null is what gets stored, so the initializer runs again on every call.
        if (value == null || value == UNINITIALIZED_VALUE.INSTANCE) {
            synchronized (lock) {
                // Reads again inside the lock, so that two threads that both missed do not both
                // run the initializer.
                value = null;
                if (reference != null) {
                    value = reference.get();
                }
                if (value == null || value == UNINITIALIZED_VALUE.INSTANCE) {
                    value = initializer.invoke();

                    reference = new WeakReference(value);

                }
            }
        }
        return (T) value;
    }

    @Override
    public boolean isInitialized() {
        // Only the initial marker reads as uninitialized. Once a computed value has been
        // collected, get returns null, which differs from the marker, so this method returns true.
        return (reference == null ? null : reference.get()) != UNINITIALIZED_VALUE.INSTANCE;
    }

    @NonNull
    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
