/*
 * Stand-in for com.instabug.library.util.TimeUtils (in no file), the bug-report SDK's clock: the current time
 * in milliseconds (and in microseconds); a duration's whole seconds.
 */
package com.instabug.library.util;

public final class TimeUtils {
    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long currentTimeStampMicroSeconds() {
        return System.currentTimeMillis() * 1000L;
    }

    public static int millisToSeconds(long millis) {
        return (int) (millis / 1000);
    }
}
