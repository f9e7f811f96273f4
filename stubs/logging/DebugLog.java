/*
 * Stand-in for logging.DebugLog (P19, in no file), the bug-report SDK's crash-module log as its Java callers
 * call it: logFailure, a step's outcome (a kotlin.Result's value) logged under the crash module's tag
 * when it failed, with its throwable when asked; getOrReport, the same and the outcome's value, or a default
 * when it failed.
 */
package logging;

import com.instabug.library.util.InstabugUtils;

import kotlin.Result;

public final class DebugLog {
    private DebugLog() {
    }

    public static Object getOrReport(boolean withThrowable, String message, Object result, Object defaultValue) {
        if (!(result instanceof Result.Failure)) {
            return result;
        }
        logFailure(message, result, withThrowable);
        return defaultValue;
    }

    public static void logFailure(String message, Object result, boolean withThrowable) {
        if (!(result instanceof Result.Failure)) {
            return;
        }
        Throwable error = ((Result.Failure) result).exception;
        if (withThrowable) {
            InstabugUtils.logErrorWithException("IBG-CR", message, error);
        } else {
            InstabugUtils.logError("IBG-CR", message + ": " + error.getMessage());
        }
    }
}
