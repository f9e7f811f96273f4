/*
 * Stand-in for the bug-report SDK's SdkLogger (in no file): its tagged error, warning and debug logs, handed on to the
 * copy's InstabugUtils, which writes them.
 */
package com.instabug.library.util;

public final class SdkLogger {
    private SdkLogger() {
    }

    public static void logError(String tag, String message) {
        InstabugUtils.logError(tag, message);
    }

    public static void logErrorWithException(String tag, String message, Throwable error) {
        InstabugUtils.logErrorWithException(tag, message, error);
    }

    public static void logWarning(String tag, String message) {
        InstabugUtils.logWarning(tag, message);
    }

    public static void logDebug(String tag, String message) {
        InstabugUtils.logDebug(tag, message);
    }
}
