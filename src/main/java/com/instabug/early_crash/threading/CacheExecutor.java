/*
 * Contract for running cache work either asynchronously or blocking until its result returns.
 */
package com.instabug.early_crash.threading;

import kotlin.jvm.functions.Function0;

public interface CacheExecutor {

    public static final EarlyCrashThreads Companion = EarlyCrashThreads.INSTANCE;

    void executeAsync(Function0<kotlin.Unit> function0);

    Object executeSync(Function0<Object> function0);
}
