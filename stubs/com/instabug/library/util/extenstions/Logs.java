/*
 * Stand-in for com.instabug.library.util.extenstions.Logs (in neither copy of the bug-report SDK): a message
 * logged at debug level under the tag given, through the logging extensions' b_2, or at info level.
 */
package com.instabug.library.util.extenstions;

public final class Logs {
    private Logs() {
    }

    public static void debug(String message, String tag) {
        b_2.b(message, tag);
    }

    public static void info(String message, String tag) {
        com.instabug.library.util.InstabugUtils.logInfo(tag, message);
    }
}
