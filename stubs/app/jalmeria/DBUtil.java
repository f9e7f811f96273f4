/*
 * Stand-in for app.jalmeria.DBUtil (P19), R8's merged helper class; of it, the bug-report SDK's diagnostics log
 * (its server is outside): a message and its error at a level (0 an error, else a warning), logged; a reported
 * error, a non-fatal error reported (reportNonFatal), an error reported (reportError) and an error logged (logError)
 * the same way.
 */
package app.jalmeria;

import android.util.Log;

public final class DBUtil {
    private DBUtil() {
    }

    public static void report(int level, String message, Throwable error) {
        log(level, message, error);
    }

    public static void log(int level, String message, Throwable error) {
        if (level == 0) {
            Log.e("IBG-Diagnostics", message, error);
        } else {
            Log.w("IBG-Diagnostics", message, error);
        }
    }

    public static void reportNonFatal(int level, String message, Throwable error) {
        log(level, message, error);
    }

    public static void reportError(int level, String message, Throwable error) {
        log(level, message, error);
    }

    public static void logError(int level, String message, Throwable error) {
        log(level, message, error);
    }
}
