/*
 * Stand-in for logging.DebugLog (in no file), the bug-report SDK's crash-module log as its Java callers
 * call it: logFailure, a step's outcome (a kotlin.Result's value) logged under the crash module's tag
 * when it failed, with its throwable when asked; getOrReport, the same and the outcome's value, or a default
 * when it failed (unwrapOrLog too). As its Kotlin callers call it (a kotlin.Result reaches it boxed): getOrReportError and
 * reportError, the same; logDebug and logVerbose under the crash module's tag; shouldSkipUserEvents, whether a
 * report leaves out the user events (the device is low on memory).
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

    public static Object unwrapOrLog(boolean withThrowable, String message, Object result, Object defaultValue) {
        return getOrReport(withThrowable, message, result, defaultValue);
    }

    public static boolean shouldSkipUserEvents(android.content.Context context) {
        android.app.ActivityManager manager =
                (android.app.ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        android.app.ActivityManager.MemoryInfo info = new android.app.ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.lowMemory;
    }

    public static void logDebug(String message) {
        InstabugUtils.logDebug("IBG-CR", message);
    }

    public static void logVerbose(String message) {
        InstabugUtils.logVerbose("IBG-CR", message);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getOrReportError(boolean withThrowable, String message, Object result, T defaultValue) {
        if (!(result instanceof Result)) {
            return (T) getOrReport(withThrowable, message, result, defaultValue);
        }
        Throwable error = KotlinResults.boxedFailure(result);
        if (error == null) {
            return (T) KotlinResults.boxedValue(result);
        }
        log(message, error, withThrowable);
        return defaultValue;
    }

    public static void reportError(String message, Object result, boolean withThrowable) {
        if (!(result instanceof Result)) {
            logFailure(message, result, withThrowable);
        } else if (KotlinResults.boxedFailure(result) != null) {
            log(message, KotlinResults.boxedFailure(result), withThrowable);
        }
    }

    public static void logFailure(String message, Object result, boolean withThrowable) {
        if (!(result instanceof Result.Failure)) {
            return;
        }
        log(message, ((Result.Failure) result).exception, withThrowable);
    }

    private static void log(String message, Throwable error, boolean withThrowable) {
        if (withThrowable) {
            InstabugUtils.logErrorWithException("IBG-CR", message, error);
        } else {
            InstabugUtils.logError("IBG-CR", message + ": " + error.getMessage());
        }
    }
}
