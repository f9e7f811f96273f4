/*
 * Stand-in for R8's merged name com.instabug.library.util.u_2 (in no file): of the bug-report SDK's screen
 * helpers, whether the activity shows in landscape (the survey questions then keep their text short).
 */
package com.instabug.library.util;

import android.app.Activity;
import android.content.res.Configuration;

public final class u_2 {
    private u_2() {
    }

    public static boolean b(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
