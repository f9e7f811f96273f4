/*
 * Stand-in for com.instabug.library.util.extenstions.Logs (in neither copy of the bug-report SDK): a message
 * logged at debug level under the tag given, through the copy's InstabugUtils.
 */
package com.instabug.library.util.extenstions;

import com.instabug.library.util.InstabugUtils;

public final class Logs {
    private Logs() {
    }

    public static void debug(String message, String tag) {
        InstabugUtils.logDebug(tag, message);
    }
}
