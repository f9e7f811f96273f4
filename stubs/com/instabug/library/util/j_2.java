/*
 * Stand-in for R8's merged name com.instabug.library.util.j_2 (in no file, no published library has it): of the
 * bug-report SDK's helpers, the current day, under which the tree's app/diagnostics2 NetworkDiagnostics counts
 * a day's successful and failed requests.
 */
package com.instabug.library.util;

import java.util.Calendar;
import java.util.Date;

public final class j_2 {
    private j_2() {
    }

    /** The start of today in local time. */
    public static Date a() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
