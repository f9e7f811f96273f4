/*
 * Stand-in for com.instabug.apm.lifecycle.LazyHandlerInitializer (in no file), the bug-report SDK's lazy of
 * the app launch monitor's handler: one on the main thread.
 */
package com.instabug.apm.lifecycle;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class LazyHandlerInitializer implements Function0<Handler> {
    @Override
    public Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
