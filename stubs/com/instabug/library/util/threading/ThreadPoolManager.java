/*
 * Stand-in for com.instabug.library.util.threading.ThreadPoolManager, the bug-report SDK's pool of executors
 * (neither in the tree's copy nor in the served SDK). The member its callers in the build use: one
 * single-thread executor per name, made on first ask and shared, so the tasks given under one name run one
 * at a time in order.
 */
package com.instabug.library.util.threading;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPoolManager {
    private static final Map<String, ExecutorService> SINGLE_THREAD_EXECUTORS = new HashMap<>();

    private ThreadPoolManager() {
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
