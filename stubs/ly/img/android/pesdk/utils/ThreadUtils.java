/*
 * Stand-in for the photo editor SDK's thread helpers (not served, not in the tree): the main thread's
 * handler and the calls that run work on it, and one worker thread that runs grouped tasks in order
 * (an exclusive task is dropped while an equal one still waits).
 */
package ly.img.android.pesdk.utils;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ThreadUtils {
    public static final Looper mainLooper = Looper.getMainLooper();
    public static final Handler mainHandler = new Handler(mainLooper);

    public static final Lazy<ThreadUtils> currentInstance = LazyKt.lazy(ThreadUtils::new);

    private final LinkedBlockingQueue<GroupedTask2> waiting = new LinkedBlockingQueue<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(work -> {
        Thread thread = new Thread(work, "ThreadUtils worker");
        thread.setDaemon(true);
        return thread;
    });

    private ThreadUtils() {
    }

    public void addTask(GroupedTask2 task) {
        if (task.isExclusive() && waiting.contains(task)) {
            return;
        }
        waiting.add(task);
        worker.execute(() -> {
            waiting.remove(task);
            task.run();
        });
    }

    /** The worker that runs the grouped tasks. */
    public static ThreadUtils getWorker() {
        return currentInstance.getValue();
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == mainLooper;
    }

    public static boolean thisIsUiThread() {
        return isMainThread();
    }

    /** Runs now on the main thread, else posts it there. */
    public static void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    /** Always posts it to the main thread, to run after what is queued. */
    public static void runOnMain(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
