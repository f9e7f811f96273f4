/*
 * Stand-in for the photo editor SDK's thread helpers (not served, not in the tree): the main thread's
 * handler and the calls that run work on it, the grouped tasks handed to the tree's KeyedThreadPoolExecutor
 * (its pools' keep-alive in seconds); the editor's one GL render thread, made
 * and started when first asked for (again once it died), and its release (its loop stops, the GL state is freed).
 */
package ly.img.android.pesdk.utils;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ThreadUtils {
    public static final Looper mainLooper = Looper.getMainLooper();
    public static final Handler mainHandler = new Handler(mainLooper);

    public static final Lazy<ThreadUtils> currentInstance = LazyKt.lazy(ThreadUtils::new);

    public static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    private final KeyedThreadPoolExecutor executor = new KeyedThreadPoolExecutor();

    private ThreadUtils() {
    }

    public void addTask(BaseGroupedTask task) {
        ReentrantReadWriteLock.WriteLock lock = executor.taskLock.writeLock();
        lock.lock();
        try {
            executor.taskQueue.add(task);
        } finally {
            lock.unlock();
        }
        executor.execute(executor);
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
    /** Runs the call on the main thread and waits for its answer (at once when already there). */
    public static <T> T runOnMainBlocking(final kotlin.jvm.functions.Function0<? extends T> call) {
        if (isMainThread()) {
            return call.invoke();
        }
        final java.util.concurrent.FutureTask<T> task = new java.util.concurrent.FutureTask<>(call::invoke);
        mainHandler.post(task);
        try {
            return task.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } catch (java.util.concurrent.ExecutionException e) {
            throw new RuntimeException(e.getCause());
        }
    }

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

    /** The GL render thread that the editor's views share. */
    public static final GlSupervisorInstance glSupervisorInstance = new GlSupervisorInstance();

    /** Ends a render thread's loop; the loop frees its GL state on the way out. */
    public static final kotlin.jvm.functions.Function1<ly.img.android.opengl.egl.GlRenderThread, kotlin.Unit> saveReleaseGlRender =
            thread -> {
                thread.terminate(true);
                return kotlin.Unit.INSTANCE;
            };

    /** The editor's activity takes the render thread when it starts afresh (made and started if none runs). */
    public static void acquireGlRender() {
        glSupervisorInstance.getValue();
    }

    /** The editor's activity lets the render thread go when it finishes: its loop is ended. */
    public static void saveReleaseGlRender() {
        glSupervisorInstance.destroy(saveReleaseGlRender);
    }

    public static final class GlSupervisorInstance {
        private ly.img.android.opengl.egl.GlRenderThread thread;

        public synchronized ly.img.android.opengl.egl.GlRenderThread getValue() {
            if (thread == null || !thread.isAlive()) {
                thread = new ly.img.android.opengl.egl.GlRenderThread();
                thread.start();
            }
            return thread;
        }

        public synchronized ly.img.android.opengl.egl.GlRenderThread getIfExistsAndValid() {
            return thread != null && thread.isAlive() ? thread : null;
        }

        public void destroy(kotlin.jvm.functions.Function1<ly.img.android.opengl.egl.GlRenderThread, kotlin.Unit> release) {
            ly.img.android.opengl.egl.GlRenderThread current;
            synchronized (this) {
                current = thread;
                thread = null;
            }
            if (current != null) {
                release.invoke(current);
            }
        }
    }
}
