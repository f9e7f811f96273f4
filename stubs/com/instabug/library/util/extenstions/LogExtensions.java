/*
 * Stand-in for com.instabug.library.util.extenstions.LogExtensions (in neither copy of the bug-report SDK): a
 * core message logged through the copy's InstabugUtils at an android.util.Log level, with its error if any; a
 * message made a log message (as it is); a debug message under its own tag.
 */
package com.instabug.library.util.extenstions;

import android.util.Log;

import com.instabug.library.util.InstabugUtils;

public final class LogExtensions {
    private static final String TAG = "IBG-Core";

    private LogExtensions() {
    }

    public static String toLogMessage(String message) {
        return message;
    }

    public static void log(String message, String tag) {
        InstabugUtils.logDebug(tag, message);
    }

    public static void log(String message, Throwable error, int level) {
        if (error != null) {
            InstabugUtils.logErrorWithException(TAG, message, error);
        } else if (level == Log.VERBOSE) {
            InstabugUtils.logVerbose(TAG, message);
        } else if (level == Log.DEBUG) {
            InstabugUtils.logDebug(TAG, message);
        } else if (level == Log.INFO) {
            InstabugUtils.logInfo(TAG, message);
        } else if (level == Log.WARN) {
            InstabugUtils.logWarning(TAG, message);
        } else {
            InstabugUtils.logError(TAG, message);
        }
    }
}
