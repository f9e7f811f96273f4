/*
 * Stand-in for com.instabug.library.util.extenstions.b_2, R8's merged name (in no file, not served) of the bug-report
 * SDK's logging extensions that the tree's app/files/ops operations call: a message logged under a tag (the core's
 * by default) through the copy's InstabugUtils, and the text of a failure's log line.
 */
package com.instabug.library.util.extenstions;

import com.instabug.library.util.InstabugUtils;

public final class b_2 {
    private static final String TAG = "IBG-Core";

    private b_2() {
    }

    /** A verbose line under the core's tag. */
    public static void a(String message) {
        InstabugUtils.logVerbose(TAG, message);
    }

    /** A debug line under the tag given. */
    public static void b(String message, String tag) {
        InstabugUtils.logDebug(tag, message);
    }

    /** A verbose line under the tag given. */
    public static void h(String message, String tag) {
        InstabugUtils.logVerbose(tag, message);
    }

    /** A debug line under the core's tag. */
    public static void g(String message) {
        InstabugUtils.logDebug(TAG, message);
    }

    /** The line a failure is logged with. */
    public static String f(String message) {
        return message;
    }
}
