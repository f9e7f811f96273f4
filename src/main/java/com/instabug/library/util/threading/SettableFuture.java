/*
 * Future that is completed by hand, through set or cancel, instead of by running work. A one-slot
 * queue holds the first outcome, so whichever of set or cancel comes first wins and later calls
 * return false. After a successful set, the task runs on the caller's thread, reads that outcome
 * and stores it as its result, waking any threads blocked in get. isDone and isCancelled look only
 * at the queue.
 */
package com.instabug.library.util.threading;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import kotlin.jvm.internal.Intrinsics;

public final class SettableFuture implements Future{

    /**
     * Capacity 1 means offer fails once an outcome is stored. Example: set("a") returns true and
     * get returns "a"; a cancel after that returns false, and isCancelled stays false.
     */
    public final LinkedBlockingQueue queue=new LinkedBlockingQueue(1);

    public final FutureTask task =new FutureTask(() -> {
        // The first outcome stored; set stores only values, so resolving it never throws here.
        Object peek = queue.peek();
        // The task runs only after a successful offer, so the slot is already filled when this
        // line reads it.
        if (peek == null) throw new IllegalArgumentException("Required value was null.");
        try { return ((Outcome) peek).resolve(); } catch (Throwable t) { throw new ExecutionException(t); }
    });

    public final boolean set(Object result) {
        Outcome outcome=new ValueOutcome(result);
        boolean set = queue.offer(outcome);
        if(set){
            task.run();
        }
        return set;
    }



    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = queue.offer(CancelledOutcome.INSTANCE);
        if(cancelled){
            // Cancelling the task makes get throw CancellationException, so the stored
            // CancelledOutcome is never resolved.
            task.cancel(mayInterruptIfRunning);
        }
        return cancelled;
    }



    @Override
    public final Object get() throws InterruptedException, ExecutionException {
       return task.get();
    }

    @Override
    public final boolean isCancelled() {
        return Intrinsics.areEqual(queue.peek(), CancelledOutcome.INSTANCE);
    }

    @Override
    public final boolean isDone() {
        return !queue.isEmpty();
    }

    @Override
    public final Object get(long timeout, @NonNull TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        Intrinsics.checkNotNullParameter(unit,"unit");
        return task.get(timeout,unit);
    }
}
