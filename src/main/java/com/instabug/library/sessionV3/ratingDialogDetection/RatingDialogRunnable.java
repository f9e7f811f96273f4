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
     * j is the caller's timestamp, which is used as-is; i selects the branch in run.
     */
    public RatingDialogRunnable(Object obj, long j, int i) {
        this.taskType = i;
        this.target = obj;
        this.timestamp = j;
    }

    @Override
    public final void run() {
        int i = this.taskType;
        long j = this.timestamp;
        Object obj = this.target;
        switch (i) {
            case 0:
                // the detector's ordered resume task: its resume time set on its executor
                RatingDialogDetector detector = (RatingDialogDetector) obj;
                detector.getExecutor().execute(() -> detector.setResumeTime(j));
                break;
            default:
                RatingDialogController ratingDialogController = (RatingDialogController) obj;
                Intrinsics.checkNotNullParameter(ratingDialogController, "this$0");
                if (ratingDialogController.shouldShowRatingDialog()) {
                    ratingDialogController.featureProvider.getClass();
                    Context context = InstabugContext.getApplicationContext();
                    String installer;
                    // A missing context or a missing installer package both fall back to "other",
                    // which never matches the Play Store check.
                    if (context == null || (installer = AppInfoUtils.getInstallerPackageName(context)) == null) {
                        installer = "other";
                    }
                    // only record the call for apps installed from the Play Store
                    if (Intrinsics.areEqual(StringsKt.trim((CharSequence) installer).toString(), "com.android.vending")) {
                        // No timestamp is recorded when there is no active session instance.
                        if (SessionManagerHolder.sessionInstance != null) {
                            // A later call overwrites the earlier timestamp, so only the most
                            // recent call is kept.
                            ratingDialogController.customApiTimestamp = Long.valueOf(j);
                            LogExtensions.log("Custom Ratting Dialog API is invoked at " + j, null, 3);
                        }
                    }
                }
                break;
        }
    }
}
