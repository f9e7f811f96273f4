/*
 * Singleton holding lazily created executors for early-crash cache work; getExecutor builds the
 * ordered one through OrderedExecutorFactory on first access and reuses it afterwards.
 */
package com.instabug.early_crash.threading;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EarlyCrashThreads {

    public static final EarlyCrashThreads INSTANCE = new EarlyCrashThreads();

    public static final Lazy fallbackExecutor$delegate = LazyKt.lazy(InlineExecutorFactory.INSTANCE);

    public static final Lazy executor$delegate = LazyKt.lazy(OrderedExecutorFactory.INSTANCE);

    public static CacheExecutor getExecutor() {
        return (CacheExecutor) executor$delegate.getValue();
    }
}
