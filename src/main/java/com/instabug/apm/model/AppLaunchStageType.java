package com.instabug.apm.model;

/**
 * A stage of the app's launch that the launch data keeps the timing of: the application's
 * creation, then the first activity's creation and its start.
 */
public enum AppLaunchStageType {
    APP_CREATION,
    ACTIVITY_CREATION,
    ACTIVITY_START
}
