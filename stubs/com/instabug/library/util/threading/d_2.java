/*
 * Stand-in for com.instabug.library.util.threading.d_2, R8's name of the bug-report SDK's pool provider (in
 * neither the tree's copy nor the served SDK). It hands on to the copy's ThreadPoolManager stand-in: the
 * members its callers use: a shared IO executor (`e().a`, `m`, `k`), the main thread (`o`, `e().d()`), a task
 * posted after a delay (`l`), and named single-thread executors that keep their tasks' order (`j`, `p`, and
 * `i`, whose `a` runs a task there and hands back its result).
 */
package com.instabug.library.util.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class d_2 {
    /** The device's processor count. */
    public static final int e = Runtime.getRuntime().availableProcessors();
    private static final d_2 INSTANCE = new d_2();
    private static Handler mainHandler;

    /** The shared IO executor. */
    public final ThreadPoolExecutor a = new ThreadPoolExecutor(4, 4, 30L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), new NamedThreadFactory("IBG-io-executor"));

    private d_2() {
        a.allowCoreThreadTimeOut(true);
    }

    public static d_2 e() {
        return INSTANCE;
    }

    /** The shared IO executor (the survey presenter's background work). */
    public static Executor k() {
        return INSTANCE.a;
    }

    /** The main thread as an executor. */
    public Executor d() {
        return d_2::o;
    }

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** Runs the task on the IO executor. */
    public static void m(Runnable runnable) {
        INSTANCE.a.execute(runnable);
    }

    /** Runs the task on the main thread: now when called there, else posted to it. */
    public static void o(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler().post(runnable);
        }
    }

    /** Runs the task on the IO executor after the delay, in milliseconds. */
    public static void l(Runnable runnable, long delayMillis) {
        mainHandler().postDelayed(() -> m(runnable), delayMillis);
    }

    /** The executor of that name: one thread, tasks run in the order given. */
    public static Executor j(String name) {
        return ThreadPoolManager.getSingleThreadExecutor(name);
    }

    /** Runs the task on the executor of that name. */
    public static void p(String name, Runnable runnable) {
        j(name).execute(runnable);
    }

    /** The executor of that name whose `a` runs a task there and hands back its result. */
    public static Returnable i(String name) {
        return new Returnable(ThreadPoolManager.getExecutor(name));
    }

    public static final class Returnable {
        private final ThreadPoolManager.ReturnableExecutor executor;

        Returnable(ThreadPoolManager.ReturnableExecutor executor) {
            this.executor = executor;
        }

        /** Runs the task and hands back its result (null if it failed). */
        public Object a(Callable<?> task) {
            return executor.executeAndGet(task);
        }
    }
}
