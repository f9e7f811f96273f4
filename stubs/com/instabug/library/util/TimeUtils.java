/*
 * Stand-in for com.instabug.library.util.TimeUtils (P20; in no file), the bug-report SDK's clock: the current time
 * in milliseconds.
 */
package com.instabug.library.util;

public final class TimeUtils {
    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
