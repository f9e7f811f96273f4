/*
 * Stand-in for com.instabug.apm.lifecycle.LazyDispatcherInitializer (in no file), the bug-report SDK's lazy
 * of the app launch monitor's dispatcher: a thread of its own on which the launch's stages are recorded in turn.
 */
package com.instabug.apm.lifecycle;

import com.instabug.library.util.threading.NamedThreadFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

public final class LazyDispatcherInitializer implements Function0<Executor> {
    @Override
    public Executor invoke() {
        return Executors.newSingleThreadExecutor(new NamedThreadFactory("app-launch-monitor"));
    }
}
