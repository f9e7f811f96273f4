/*
 * Stand-in for logging.ErrorLogger, the bug-report SDK's diagnostics log (its server is outside): an
 * error at a level (0 an error, else a warning), logged.
 */
package logging;

import android.util.Log;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(int level, String message, Throwable error) {
        if (level == 0) {
            Log.e("IBG-Diagnostics", message, error);
        } else {
            Log.w("IBG-Diagnostics", message, error);
        }
    }
}
