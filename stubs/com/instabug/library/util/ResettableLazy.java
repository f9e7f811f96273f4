/*
 * Stand-in for com.instabug.library.util.ResettableLazy, the bug-report SDK's resettable lazy value (absent from the
 * tree's copy; the served SDK stays off the class path, LIBRARIES.md §3): built on first read, built again after
 * reset().
 */
package com.instabug.library.util;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class ResettableLazy<T> implements Lazy<T> {
    private static final Object UNSET = new Object();
    private final Function0<? extends T> initializer;
    private final Object lock;
    private volatile Object value = UNSET;

    public ResettableLazy(Function0<? extends T> initializer, Object lock) {
        this.initializer = initializer;
        this.lock = lock == null ? this : lock;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getValue() {
        Object v = value;
        if (v == UNSET) {
            synchronized (lock) {
                v = value;
                if (v == UNSET) {
                    v = initializer.invoke();
                    value = v;
                }
            }
        }
        return (T) v;
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }

    public void reset() {
        synchronized (lock) {
            value = UNSET;
        }
    }
}
