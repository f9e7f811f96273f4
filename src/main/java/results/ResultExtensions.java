package results;

import kotlin.Result;

/**
 * The SDK's result-or-default step for a Kotlin {@link Result}: a success answers its value; a failure is logged
 * with its cause under the tag given and answers the default.
 */
public final class ResultExtensions {
    private ResultExtensions() {
    }

    public static Object getOrReportError(Object result, Object defaultValue, String message, String tag, int defaults) {
        if (!(result instanceof Result.Failure)) {
            return result;
        }
        ResultLogger.logFailure(result, message, tag, 0);
        return defaultValue;
    }
}
