/*
 * Runs one of two jobs, chosen by taskType and bound at construction to a target and a timestamp.
 * Type 0 treats the target as a RatingDialogDetector and schedules setResumeTime on that
 * detector's own executor, not the calling thread. Any other type treats the target as a
 * RatingDialogController. It stores the timestamp as customApiTimestamp and logs it, but only when
 * shouldShowRatingDialog holds, the installer is the Play Store package, and a session instance
 * exists.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import android.content.Context;

import com.instabug.library.InstabugContext;
import com.instabug.library.sessionV3.manager.SessionManagerHolder;
import com.instabug.library.util.AppInfoUtils;
import com.instabug.library.util.extenstions.LogExtensions;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RatingDialogRunnable implements Runnable {
    public final int taskType;
    public final Object target;
    public final long timestamp;

    /**
     * timestamp is the caller's timestamp, which is used as-is; taskType selects the branch in run.
     */
    public RatingDialogRunnable(Object target, long timestamp, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        int type = this.taskType;
        long callTimestamp = this.timestamp;
        Object targetObject = this.target;
        switch (type) {
            case 0:
                // the detector's ordered resume task: its resume time set on its executor
                RatingDialogDetector detector = (RatingDialogDetector) targetObject;
                // The timestamp is captured now, so a delayed executor still records the original
                // call time rather than the time it runs.
                detector.getExecutor().execute(() -> detector.setResumeTime(callTimestamp));
                break;
            default:
                // If the target is not a RatingDialogController this cast throws
                // ClassCastException before any check runs.
                RatingDialogController ratingDialogController = (RatingDialogController) targetObject;
                Intrinsics.checkNotNullParameter(ratingDialogController, "this$0");
                if (ratingDialogController.shouldShowRatingDialog()) {
                    ratingDialogController.featureProvider.getClass();
                    Context context = InstabugContext.getApplicationContext();
                    String installer;
                    // A missing context or installer falls back to "other", which never matches
                    // the Play Store name, so the call is then not recorded.
                    if (context == null || (installer = AppInfoUtils.getInstallerPackageName(context)) == null) {
                        installer = "other";
                    }
                    // only record the call for apps installed from the Play Store
                    if (Intrinsics.areEqual(StringsKt.trim((CharSequence) installer).toString(), "com.android.vending")) {
                        // Without a session instance the timestamp is dropped. A later recorded
                        // call overwrites an earlier one.
                        if (SessionManagerHolder.sessionInstance != null) {
                            ratingDialogController.customApiTimestamp = Long.valueOf(callTimestamp);
                            LogExtensions.log("Custom Ratting Dialog API is invoked at " + callTimestamp, null, 3);
                        }
                    }
                }
                break;
        }
    }
}
