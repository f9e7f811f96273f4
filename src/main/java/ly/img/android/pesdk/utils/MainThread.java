/*
 * Runs work on the Android main thread through a handler and looper kept in ThreadUtils, and also
 * gives access to the GL render supervisor stored there. Callers can post a task, run it inline
 * when they are already on the main thread, or block until the main thread has produced a result.
 */
package ly.img.android.pesdk.utils;

import android.os.Looper;
import android.os.SystemClock;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import ly.img.android.opengl.egl.GlRenderThread;

public final class MainThread {

    public static GlRenderThread getGlSupervisor() {
        return ThreadUtils.glSupervisorInstance.getValue();
    }

    public static GlRenderThread getGlSupervisorIfValid() {
        return ThreadUtils.glSupervisorInstance.getIfExistsAndValid();
    }

    /**
     * Objects.equals copes with threads that have no looper, where myLooper returns null.
     */
    public static boolean isMainThread() {
        return Objects.equals(Looper.myLooper(), ThreadUtils.mainLooper);
    }

    public static void postToMainQueue(MainThreadRunnable runnable) {
        ThreadUtils.mainHandler.post(runnable);
    }

    /**
     * The boolean says whether the handler accepted the task; it is not the action's result.
     */
    public static boolean postToMainWithResult(Function0 action) {
        return ThreadUtils.mainHandler.post(() -> action.invoke());
    }

    public static void releaseGlRender() {
        ThreadUtils.glSupervisorInstance.destroy(ThreadUtils.saveReleaseGlRender);
    }

    public static void runOnMain(MainThreadRunnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            ThreadUtils.mainHandler.post(runnable);
        }
    }

    public static void runOnMainOrPost(Function0 action) {
        if (isMainThread()) {
            action.invoke();
        } else {
            ThreadUtils.mainHandler.post(() -> action.invoke());
        }
    }

    /**
     * On the main thread the function runs inline and its result is returned directly.
     */
    public static Object runOnMainBlocking(Function0 function0) {
        if (isMainThread()) {
            return function0.invoke();
        }
        BlockingResult waitableValue = new BlockingResult();
        waitableValue.reset();
        boolean post;
        // Retry until the main handler accepts the task.
        do {
            // A refused post is tried again; after the handler accepts it, the caller sleeps 16 ms
            // and then collects the published result through take.
            post = ThreadUtils.mainHandler.post(() -> waitableValue.publish(function0.invoke()));
            if (post) {
                SystemClock.sleep(16);
            }
        } while (!post);
        return waitableValue.take();
    }
}
