/*
 * Sends every cache operation to an ordered executor under the single executorName key, either
 * fire-and-forget or blocking on the returned future.
 */
package com.instabug.early_crash.threading;

import com.instabug.bganr.FunctionRunnable;
import com.instabug.library.util.threading.ManagedExecutorService;
import com.instabug.library.util.threading.OrderedExecutor;

import kotlin.jvm.functions.Function0;

public final class EarlyCrashCacheExecutor implements CacheExecutor {

    /**
     * Typed as ManagedExecutorService but cast to OrderedExecutor on each call; the constructor
     * only accepts an OrderedExecutor, so the cast holds.
     */
    public final ManagedExecutorService executor;

    public final String executorName = "early-crashes-cache-op-exec";

    public EarlyCrashCacheExecutor(OrderedExecutor orderedExecutor) {
        this.executor = orderedExecutor;
    }

    @Override // com.instabug.early_crash.threading.CacheExecutor
    public final void executeAsync(Function0 function0) {
        ((OrderedExecutor) this.executor).executeOrdered(this.executorName, new FunctionRunnable(function0, 2));
    }

    @Override // com.instabug.early_crash.threading.CacheExecutor
    public final Object executeSync(Function0 function0) {
        try {
            // get() blocks the caller until the queued function has run and returns its value.
            return ((OrderedExecutor) this.executor).submitOrdered(this.executorName, new FunctionCallable(function0, 0)).get();
        } catch (Throwable throwable) {
            // Any throwable, including checked exceptions from get(), escapes unchanged through
            // the generic cast.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions from the future without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
