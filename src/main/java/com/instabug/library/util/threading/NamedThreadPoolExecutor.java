/*
 * Thread pool fixed at exactly one thread. It routes every execute through SafeRunnable mode 0 and
 * signals completionListener after tasks finish. completionListener and threadName are public
 * fields that callers set after construction, and the listener receives threadName.
 */
package com.instabug.library.util.threading;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import utils.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public class NamedThreadPoolExecutor extends ThreadPoolExecutor {

    @Nullable
    public Callback completionListener;

    @Nullable
    public String threadName;

    public NamedThreadPoolExecutor(
            @NonNull String identifier,
            long keepAliveTime,
            @NonNull TimeUnit unit,
            @NonNull BlockingQueue workQueue,
            @NonNull ThreadFactory threadFactory) {
        super(1, 1, keepAliveTime, unit, workQueue, threadFactory);
        Intrinsics.checkNotNullParameter(identifier,"identifier");
        Intrinsics.checkNotNullParameter(unit,"unit");
        Intrinsics.checkNotNullParameter(workQueue,"workQueue");
        Intrinsics.checkNotNullParameter(threadFactory,"threadFactory");
    }

    @Override
    public void afterExecute(Runnable runnable, Throwable th) {
        try {
            super.afterExecute(runnable, th);
            // During afterExecute the finishing worker still counts as active, and the pool has
            // only one thread. The count is therefore at most 1, so the listener fires after each
            // task whenever it is set.
            if (getActiveCount() <= 1 && this.completionListener != null) {
                this.completionListener.onResult(this.threadName);
            }
        } catch (Throwable t) {
            // Failures inside this hook, including failures thrown by the listener, are reported
            // instead of propagating to the worker. An OutOfMemoryError is reported a second time
            // through the out-of-memory path.
            ToastUtils.reportError(t);
            if (t instanceof OutOfMemoryError) {
                ToastUtils.reportOutOfMemory((OutOfMemoryError) t);
            }
        }
    }


    @Override
    public void execute(@Nullable Runnable runnable) {
        // submit also goes through execute, so submitted tasks are wrapped as well. A null
        // runnable becomes a wrapper that does nothing.
        super.execute(new SafeRunnable(runnable,0));
    }

}
