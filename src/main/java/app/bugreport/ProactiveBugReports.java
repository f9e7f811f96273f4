/*
 * Supplies the bug reports kept for proactive reporting from the bug-report database through one
 * shared BugReportProvider instance, and passes a fixed key to d_2.n after they are sent.
 */
package app.bugreport;

import android.content.Context;

import com.bumptech.glide.d_2;

import app.bug.storage.BugReportsDbHelper;
import logging.DropboxHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
public final class ProactiveBugReports extends BugReportProvider {
    public static final ProactiveBugReports instance = new ProactiveBugReports();

    @Override
    public final void onBugsSent() {
        d_2.n("proactive_bugs_sent");
    }

    @Override
    public final List getBugs(Context context) {
        ArrayList bugs = ((BugReportsDbHelper) DropboxHelper.getBugReportsDbHelper()).retrieveReportingBugs(context);
        // Kotlin null check: a null result from the database helper throws here instead of
        // reaching callers.
        Intrinsics.checkNotNullExpressionValue(bugs, "getBugReportsDbHelper().…iveReportingBugs(context)");
        return bugs;
    }
}
