/*
 * Stand-in for R8's merged name com.instabug.bug.o_2 (in no file): the bug-report SDK's manager of the report
 * being written: the report a prompt option started (a_3, null when none), whose screen it opens.
 */
package com.instabug.bug;

import android.content.Context;
import android.content.Intent;
import com.instabug.bug.model.a;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import java.util.UUID;

public final class o_2 {
    private static final o_2 INSTANCE = new o_2();

    /** The report being written, or null. */
    public a a_3;

    public static o_2 e() {
        return INSTANCE;
    }

    /** Starts a report of the type given and opens its screen. */
    public void startReport(Context context, String type) {
        a_3 = new a(UUID.randomUUID().toString(), type);
        context.startActivity(new Intent(context, ReportingContainerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
