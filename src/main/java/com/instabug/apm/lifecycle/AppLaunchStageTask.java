/*
 * Runnable that records launch stages in the shared repository of its monitor. taskType 0 opens
 * ACTIVITY_CREATION and closes APP_CREATION; any other taskType opens ACTIVITY_START and closes
 * ACTIVITY_CREATION. Each new stage entry takes its two time values from timeMetricCapture.a() and
 * c() and is tagged with the activity's class name. Stage entries are written only for one stage
 * value, 0 or 1 depending on the branch; the launch flags are updated whatever the stage.
 */
package com.instabug.apm.lifecycle;

import android.app.Activity;

import androidx.camera.core.impl.utils.q_2;

import com.instabug.apm.model.AppLaunchStageType;

import java.util.HashMap;

import app.apm.AppLaunchStageDetails;
import kotlin.jvm.internal.Intrinsics;

public final class AppLaunchStageTask implements Runnable {
    /**
     * Selects the branch in run(): 0 is one branch, and every other value falls to the default.
     */
    public final int taskType;
    /**
     * In the type-0 branch only 0 records stages; in the other branch only 1 does.
     */
    public final int stage;
    public final AppLaunchMonitor owner;
    public final q_2 timeMetricCapture;
    public final Activity activity;

    public AppLaunchStageTask(final int stage, final AppLaunchMonitor owner,
                       final q_2 timeMetricCapture,
                       final Activity activity, final int taskType) {
        this.taskType = taskType;
        this.stage = stage;
        this.owner = owner;
        this.timeMetricCapture = timeMetricCapture;
        this.activity = activity;
    }

    @Override
    public void run() {
        final int taskType = this.taskType;
        final int stage = this.stage;

        Activity activity;
        q_2 timeMetricCapture;
        AppLaunchMonitor owner;

        switch (taskType) {
            case 0:
                // records the ACTIVITY_CREATION stage and closes the app creation stage
                owner = this.owner;
                timeMetricCapture = this.timeMetricCapture;
                activity = this.activity;

                // Throws if any captured value is null, before the repository is touched.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(timeMetricCapture, "$timeMetricCapture");
                Intrinsics.checkNotNullParameter(activity, "$activity");

                final AppLaunchDataRepository appLaunchDataRepository = owner.appLaunchData;

                // Any other stage leaves the stage map unchanged but still clears isCold below.
                if (stage == 0) {
                    AppLaunchStageDetails stageDetails = appLaunchDataRepository.appLaunchStages.get(AppLaunchStageType.APP_CREATION);

                    if (stageDetails != null) {
                        stageDetails.stageEndTimeMicro = timeMetricCapture.a(); // updating app creation end time
                    }

                    Intrinsics.checkNotNullExpressionValue(appLaunchDataRepository.appLaunchStages, "appLaunchDataRepository.appLaunchStages");
                    // Replaces any earlier ACTIVITY_CREATION entry, so a second run keeps only the
                    // latest values.
                    appLaunchDataRepository.appLaunchStages.put(
                            AppLaunchStageType.ACTIVITY_CREATION,
                            new AppLaunchStageDetails(
                                    timeMetricCapture.c(),
                                    timeMetricCapture.a(),
                                    activity.getClass().getName(),
                                    4
                            )
                    );
                }

                // Every type-0 run clears isCold, whatever the stage.
                appLaunchDataRepository.isCold = false;

                break;
            default:
                // records the ACTIVITY_START stage and closes the activity creation stage

                owner = this.owner;
                timeMetricCapture = this.timeMetricCapture;
                activity = this.activity;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(timeMetricCapture, "$timeMetricCapture");
                Intrinsics.checkNotNullParameter(activity, "$activity");

                // isFromBackground is assigned on every run of this branch: stage 1 sets it true,
                // and any other stage sets it false.
                boolean isActivityStartStage = (stage == 1);

                AppLaunchDataRepository launchRepository = owner.appLaunchData;

                launchRepository.isFromBackground = isActivityStartStage;
                // Stage 1 clears isWarm; other stages leave it as it was. For example, isWarm true
                // with stage 2 stays true, and with stage 1 it becomes false.
                launchRepository.isWarm = (launchRepository.isWarm && !isActivityStartStage);

                if (isActivityStartStage) {
                    HashMap<AppLaunchStageType, AppLaunchStageDetails> appLaunchStages = launchRepository.appLaunchStages;

                    AppLaunchStageDetails activityStageDetails = appLaunchStages.get(AppLaunchStageType.ACTIVITY_CREATION);

                    // If no ACTIVITY_CREATION entry exists, nothing is closed, but ACTIVITY_START
                    // is still recorded.
                    if (activityStageDetails != null) {
                        activityStageDetails.stageEndTimeMicro = timeMetricCapture.a();
                    }

                    Intrinsics.checkNotNullExpressionValue(appLaunchStages, "appLaunchDataRepository.appLaunchStages");
                    // Overwrites any previous ACTIVITY_START entry for this repository.
                    appLaunchStages.put(
                            AppLaunchStageType.ACTIVITY_START,
                            new AppLaunchStageDetails(
                                    timeMetricCapture.c(),
                                    timeMetricCapture.a(),
                                    activity.getClass().getName(),
                                    4
                            )
                    );
                }
                break;
        }
    }
}
