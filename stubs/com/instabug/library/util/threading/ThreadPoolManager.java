/*
 * Stand-in for com.instabug.library.util.threading.ThreadPoolManager, the bug-report SDK's pool of executors
 * (neither in the tree's copy nor in the served SDK). The members its callers in the build use: one
 * single-thread executor per name, made on first ask and shared, so the tasks given under one name run one
 * at a time in order (as plain executors, or as the copy's ResultExecutor whose callers wait for a result,
 * or as an executor that runs a task and hands back its result); the copy's OrderedExecutor; a task run in the
 * background (on the "IBG-background" one), the shared pool, the managed executor (the ordered one), as is a task posted, executed or run on the executor; a task posted in order
 * on a key (the rating dialog detector's), or run on a key's single-thread executor (the keyboard's insets); the
 * crashes' executor (the "CRASH" one, which the fatal hangs' sync also runs on).
 */
package com.instabug.library.util.threading;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPoolManager {
    private static final Map<String, ExecutorService> SINGLE_THREAD_EXECUTORS = new HashMap<>();
    private static final Map<String, ResultExecutor> RETURNABLE_EXECUTORS = new HashMap<>();
    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

    /** The SDK's executor that runs tasks of one key in order, on a pool of its own. */
    public final OrderedExecutor orderedExecutor = new OrderedExecutor(new java.util.concurrent.ThreadPoolExecutor(
            0, 4, 30L, java.util.concurrent.TimeUnit.SECONDS, new java.util.concurrent.LinkedBlockingQueue<>(),
            new NamedThreadFactory("ordered-executor")));

    /** The SDK's shared pool (the fatal hang reports are made on it). */
    public final java.util.concurrent.ThreadPoolExecutor executor = new java.util.concurrent.ThreadPoolExecutor(
            0, 4, 30L, java.util.concurrent.TimeUnit.SECONDS, new java.util.concurrent.LinkedBlockingQueue<>(),
            new NamedThreadFactory("IBG-core"));

    private ThreadPoolManager() {
    }

    public final ExecutorService crashesExecutor = getSingleThreadExecutor("CRASH");

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    /** The SDK's managed executor (the terminations' locator's): the ordered one. */
    public ManagedExecutorService getExecutorService() {
        return orderedExecutor;
    }

    /** One single-thread executor per name whose tasks' results can be waited for. */
    public static synchronized ResultExecutor getReturnableSingleThreadExecutor(String name) {
        ResultExecutor executor = RETURNABLE_EXECUTORS.get(name);
        if (executor == null) {
            executor = new ResultExecutor(name, 0L, java.util.concurrent.TimeUnit.MILLISECONDS,
                    new java.util.concurrent.LinkedBlockingQueue<>(), new NamedThreadFactory(name));
            RETURNABLE_EXECUTORS.put(name, executor);
        }
        return executor;
    }

    /** The named executor that runs a task and waits for its result. */
    public static ReturnableExecutor getExecutor(String name) {
        return new ReturnableExecutor(getSingleThreadExecutor(name));
    }

    public static final class ReturnableExecutor {
        private final ExecutorService executor;

        ReturnableExecutor(ExecutorService executor) {
            this.executor = executor;
        }

        /** Runs the task on the executor and hands back its result (null if it failed or was interrupted). */
        public Object executeAndGet(java.util.concurrent.Callable<?> task) {
            try {
                return executor.submit(task).get();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            } catch (java.util.concurrent.ExecutionException e) {
                return null;
            }
        }
    }

    public static void runInBackground(Runnable task) {
        getSingleThreadExecutor("IBG-background").execute(task);
    }

    /** A task run after those posted before it on its key (the copy's OrderedExecutor). */
    public static void postOrderedTask(String key, Runnable task) {
        getInstance().orderedExecutor.executeOrdered(key, task);
    }

    /** A task run on its key's single-thread executor. */
    public static void runOnKeyedExecutor(String key, Runnable task) {
        getSingleThreadExecutor(key).execute(task);
    }

    public static void postTask(Runnable task) {
        runInBackground(task);
    }

    public static void runOnExecutor(Runnable task) {
        runInBackground(task);
    }

    public static void execute(Runnable task) {
        runInBackground(task);
    }

    public static synchronized ExecutorService getSingleThreadExecutor(String name) {
        ExecutorService executor = SINGLE_THREAD_EXECUTORS.get(name);
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, name);
                thread.setDaemon(true);
                return thread;
            });
            SINGLE_THREAD_EXECUTORS.put(name, executor);
        }
        return executor;
    }
}
