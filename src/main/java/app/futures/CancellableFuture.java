/*
 * Bridges a success-or-failure callback to java.util.concurrent.Future. Each notification wraps
 * its value in a FutureNotifier with a tag, 1 for success and 0 for failure, and passes it to the
 * single j_2 instance held in future. Every Future method forwards to that same instance, either
 * directly or through a helper, so cancellation, completion and results all come from it.
 */
package app.futures;

import com.instabug.library.util.threading.j_2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import callbacks.FutureResult;
import callbacks.FutureNotifier;

import app.handler.DatabaseHelper;
import sources.ValueSource;

public final class CancellableFuture implements FutureResult, Future {
    public final DatabaseHelper callback;
    public final ValueSource source;

    public final j_2 future = new j_2();

    public CancellableFuture(DatabaseHelper callback, ValueSource source) {
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final void notifySuccess(Object value) {
        future.a(new FutureNotifier(this, value, 1));
    }

    @Override
    public final void notifyFailure(Object failure) {
        future.a(new FutureNotifier(this, failure, 0));
    }

    public final boolean cancelFuture(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    public final boolean isCancelledState() {
        return future.isCancelled();
    }

    public final boolean isDoneState() {
        return future.isDone();
    }

    public final Object getWithTimeout(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The value from the timed get is cast to Runnable and returned as Object, so a value of
        // any other type makes the cast throw ClassCastException.
        return ((java.lang.Runnable) future.get(timeout, unit));
    }

    /**
     * The interface methods call the named helpers, so both call paths share one implementation.
     */
    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return cancelFuture(mayInterruptIfRunning);
    }

    @Override
    public final boolean isCancelled() {
        return isCancelledState();
    }

    @Override
    public final boolean isDone() {
        return isDoneState();
    }

    @Override
    public final java.lang.Runnable get() throws java.lang.InterruptedException, java.util.concurrent.ExecutionException {
        return (java.lang.Runnable) future.get();
    }

    @Override
    public final java.lang.Object get(long timeout, java.util.concurrent.TimeUnit unit) throws java.lang.InterruptedException, java.util.concurrent.ExecutionException, java.util.concurrent.TimeoutException {
        return getWithTimeout(timeout, unit);
    }
}
