/*
 * Stand-in for the photo editor SDK's trace helper (not served, not in the tree): the calling thread's stack,
 * for a log line.
 */
package ly.img.android.pesdk.utils;

import android.util.Log;

public final class TraceUtils {
    private TraceUtils() {
    }

    public static String LOG() {
        return Log.getStackTraceString(new Throwable());
    }
}
