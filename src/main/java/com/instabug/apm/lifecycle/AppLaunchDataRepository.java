/*
 * Mutable launch state shared by the launch monitors: a map of launch stages plus flags that
 * classify the launch. The APP_CREATION stage is opened at construction with both clock readings.
 */
package com.instabug.apm.lifecycle;

import java.util.HashMap;

import com.instabug.apm.model.AppLaunchStageType;

import metric.LaunchStartMetric;

import app.apm.AppLaunchStageDetails;

public final class AppLaunchDataRepository {
    /**
     * One entry per stage type; a later put for the same type replaces the earlier entry.
     */
    public final HashMap<AppLaunchStageType, AppLaunchStageDetails> appLaunchStages;
    public boolean isFirstLaunch = true;
    public boolean isCold = true; // app launch will be started with cold start initially by default
    public boolean isWarm = false;
    public boolean isFromBackground = false;
    public boolean wasInBackground;

    public LaunchStartMetric launchStartMetric;

    public AppLaunchDataRepository() {
        // collect app creation time and its stage time duration
        this.appLaunchStages = new HashMap();

        AppLaunchStageDetails stageDetails = new AppLaunchStageDetails(0L, 0L, null, 15);

        // Wall-clock start in microseconds: for example, 1700 ms becomes 1,700,000 µs.
        stageDetails.stageStartTimeStampMicro = System.currentTimeMillis() * 1000L;
        // Monotonic start in microseconds: for example, 5,000,000,123 ns becomes 5,000,000 µs
        // after integer division.
        stageDetails.stageStartTimeMicro = System.nanoTime() / 1000L;

        appLaunchStages.put(
                AppLaunchStageType.APP_CREATION,
                stageDetails);
    }
}
