package app.results;

import com.instabug.library.util.InstabugUtils;

import kotlin.Result;

/**
 * The SDK's report-on-failure step for a Kotlin {@link Result}: a failure is logged with its cause under the
 * tag given (the core's when none is) and answers null; a success answers its value.
 */
public final class EdgeToEdge {
    private EdgeToEdge() {
    }

    public static Object e(Object result, String message, String tag, int defaults) {
        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (failure == null) {
            return result;
        }
        InstabugUtils.logErrorWithException(tag != null ? tag : "IBG-Core", message + ": " + failure.getMessage(), failure);
        return null;
    }
}
