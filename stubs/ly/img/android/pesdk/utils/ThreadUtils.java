/*
 * Stand-in for the photo editor SDK's thread helpers (not served, not in the tree): the main thread's
 * handler and the calls that run work on it.
 */
package ly.img.android.pesdk.utils;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    public static final Looper mainLooper = Looper.getMainLooper();
    public static final Handler mainHandler = new Handler(mainLooper);

    private ThreadUtils() {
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
