/*
 * Runs keyed tasks so that tasks with the same string key go through one queue. keyedQueues maps
 * each key to a LinkedList of pending wrappers. enqueue creates the list for a new key and
 * executes the first wrapper at once; later wrappers for that key are appended to the list. Each
 * wrapper is a g_2 built from this executor, its key, the task and its queue. All ExecutorService
 * methods forward straight to the wrapped ThreadPoolExecutor.
 */
package com.instabug.library.util.threading;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import kotlin.jvm.internal.Intrinsics;

public final class OrderedExecutor implements ManagedExecutorService, ExecutorService {

    public final ExecutorService delegate;
    public volatile LinkedHashMap keyedQueues;

    public OrderedExecutor(ThreadPoolExecutor delegate){
        this.delegate=delegate;
        keyedQueues=new LinkedHashMap();
    }

    public final void enqueue(String key, Runnable runnable) {
        boolean firstPolled = false;
        androidx.appcompat.view.menu.g_2 wrapped;
        // The string literal is interned, so this lock is one JVM-wide monitor shared by every
        // OrderedExecutor.
        synchronized ("OrderedExecutor") {
            Object queue = keyedQueues.get(key);

            // Example: a first enqueue("a", r1) finds no list, stores a new one and marks r1 to
            // run now. A later enqueue("a", r2), made while that list is still present, appends r2
            // instead.
            if (queue == null) {
                queue = new LinkedList();
                keyedQueues.put(key, queue);
                queue = (Queue) keyedQueues.get(key);
                firstPolled = true;
            }

            wrapped = new androidx.appcompat.view.menu.g_2(this, key, runnable, (Queue) queue);

            if (!firstPolled) {
               LinkedList linkedList = (LinkedList) queue;
               if (linkedList != null){
                   if (keyedQueues.get(key)==null){
                       keyedQueues.put(key, linkedList);
                       execute(wrapped);
                   }else{
                       // Wrappers are appended at the tail, so tasks with the same key keep their
                       // call order in the list.
                       linkedList.offerLast(wrapped);
                   }
               }
            }
        }

        // Runs outside the synchronized block, so handing work to the delegate never holds the
        // shared lock.
        if (firstPolled) execute(wrapped);
    }

    public final void executeOrdered(@NonNull String key, @NonNull Runnable runnable) {
        Intrinsics.checkNotNullParameter(key,"key");
        Intrinsics.checkNotNullParameter(runnable,"runnable");
        enqueue(key, runnable);
    }

    /**
     * The FutureTask stores the callable's result or exception, so the caller reads either one
     * through the returned future.
     */
    public final FutureTask submitOrdered(@NonNull String key, @NonNull Callable callable) {
        Intrinsics.checkNotNullParameter(key,"key");
        Intrinsics.checkNotNullParameter(callable,"callable");
        FutureTask task = new FutureTask(callable);
        enqueue(key, task);
        return task;
    }

    /**
     * Plain execute and submit bypass keyedQueues, so they give no ordering relative to keyed
     * tasks.
     */
    @Override
    public final void execute(Runnable runnable) {
        delegate.execute(runnable);
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        return delegate.invokeAll(collection);
    }

    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return delegate.invokeAny(collection);
    }

    @Override
    public final Future submit(Runnable runnable) {
        return delegate.submit(runnable);
    }

    @Override
    public final List invokeAll(Collection collection, long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.invokeAll(collection,timeout,unit);
    }

    @Override
    public final Object invokeAny(Collection collection, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.invokeAny(collection,timeout,unit);
    }

    @Override
    public final Future submit(Runnable runnable, Object result) {
        return delegate.submit(runnable,result);
    }

    @Override
    public final Future submit(Callable callable) {
        return delegate.submit(callable);
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout,unit);
    }

    @Override
    public final boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return delegate.shutdownNow();
    }

}
