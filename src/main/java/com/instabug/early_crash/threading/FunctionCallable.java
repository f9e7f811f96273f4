/*
 * Adapts a Kotlin zero-argument function to java.util.concurrent.Callable so it can be submitted
 * to executor APIs; call returns whatever the function returns, unchecked-cast to V, and lets
 * exceptions from the function propagate.
 */
package com.instabug.early_crash.threading;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.Callable;

public final class FunctionCallable<V> implements Callable {
    // Selects the call site this callable was created for; every variant invokes the function.
    public final int variant;
    public final Function0 function;

    public FunctionCallable(Function0 function0, int i) {
        this.variant = i;
        this.function = function0;
    }

    @Override // java.util.concurrent.Callable
    public final V call() {
        int i = this.variant;
        Function0 function0 = this.function;
        switch (i) {
            case 0:
                return (V) function0.invoke();
            case 1:
                return (V) function0.invoke();
            default:
                return (V) function0.invoke();
        }
    }
}
