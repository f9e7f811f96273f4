/*
 * Single-thread NamedThreadPoolExecutor that adds a blocking call: submitAndGet runs a Task2 on
 * the pool thread and waits for its result. The name given at construction is also kept as
 * threadName2 for log messages.
 */
package com.instabug.library.util.threading;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import com.instabug.library.util.extenstions.BusinessAccountsViewModel;

import tasks.Task2;
import utils.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public class ResultExecutor extends NamedThreadPoolExecutor {

    public static final int DEFAULT_COUNT=0;
    public final String threadName2;

    public  ResultExecutor(
            String threadName,
            long keepAliveTime,
            TimeUnit unit,
            BlockingQueue workQueue,
            ThreadFactory threadFactory
    ) {

        super(threadName, keepAliveTime, unit, workQueue, threadFactory);
        Intrinsics.checkNotNullParameter(unit,"unit");
        Intrinsics.checkNotNullParameter(workQueue,"workQueue");
        Intrinsics.checkNotNullParameter(threadFactory,"threadFactory");
        this.threadName2 = threadName;

    }


    /**
     * Must not be called from this executor's own worker, because the single thread would wait on
     * a task queued behind itself. Returns null when the task fails, when the wait is interrupted,
     * or on OutOfMemoryError, so a null return cannot be told apart from a null result.
     */
    public Object submitAndGet(Task2 runnable) {
        Object result=null;
        try {
            result = submit((java.util.concurrent.Callable<Object>) runnable::execute).get();
        } catch (ExecutionException e) {
            ToastUtils.reportError(e);
        } catch (InterruptedException e2) {
            // The interrupt is logged, not rethrown.
            BusinessAccountsViewModel.log("Future task submitted to Exec#" + threadName2 + " has bee interrupted", (Object) null, 3);
        } catch (OutOfMemoryError ignore) {
        }
        return result;
    }
}
