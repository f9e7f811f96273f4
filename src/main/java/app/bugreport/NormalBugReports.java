/*
 * Supplies the normal bug reports held in the bug-report database through one shared
 * BugReportProvider instance, and does nothing once those bugs have been sent.
 */
package app.bugreport;

import android.content.Context;

import app.bug.storage.BugReportsDbHelper;
import logging.DropboxHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
public final class NormalBugReports extends BugReportProvider {
    public static final NormalBugReports instance = new NormalBugReports();

    /**
     * Left empty, so sending normal bugs has no follow-up step.
     */
    @Override
    public final void onBugsSent() {
    }

    @Override
    public final List getBugs(Context context) {
        ArrayList bugs = ((BugReportsDbHelper) DropboxHelper.getBugReportsDbHelper()).retrieveNormalBugs(context);
        // Throws at once if the database helper hands back null, so callers always get a list.
        Intrinsics.checkNotNullExpressionValue(bugs, "getBugReportsDbHelper().…trieveNormalBugs(context)");
        return bugs;
    }
}
