package results;

import com.instabug.library.util.InstabugUtils;

import kotlin.Result;

/**
 * The bug-report SDK's logging of a caught result: a failure is logged with its error, a success is not.
 */
public final class ResultLogger {
    private static final String TAG = "IBG-Core";

    private ResultLogger() {
    }

    /**
     * Logs the error of a failed result under the tag, the core's when the call leaves it out (bit 2 of defaults)
     * or gives none.
     */
    public static void logFailure(Object result, String message, String tag, int defaults) {
        if (!(result instanceof Result.Failure)) {
            return;
        }
        String logTag = (defaults & 2) != 0 || tag == null ? TAG : tag;
        InstabugUtils.logErrorWithException(logTag, message, ((Result.Failure) result).exception);
    }
}
