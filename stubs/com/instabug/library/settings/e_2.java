/*
 * Stand-in for com.instabug.library.settings.e_2, an obfuscated settings class of the bug-report SDK
 * (Instabug stays off the class path). Only the members called so far: a(), its one instance;
 * whether one of the SDK's own screens (prompt, permission request, onboarding) is showing, the limit of
 * attachments, the settings map, the tags waiting for the next report, the bug-report settings, the log level,
 * the private views (the app's one set, privacy.privateViews), the share of logs kept (B) and the device's
 * performance class (E: -1 undefined, 0 low, 1 average, 2 high; app/performance/DevicePerformanceClassifier),
 * whether a screenshot's private views are masked, whether the extra screenshot button is turned off, whether the
 * screen is recorded on its own (autoScreenRecordingEnabled) and whether a screenshot's capture strategy is picked
 * by its request (captureStrategyEnabled; a guess at the name, capture.CaptureFactory's one read), and whether a
 * screenshot is taken by media projection (p).
 */
package com.instabug.library.settings;

public final class e_2 {
    private static final e_2 INSTANCE = new e_2();

    public volatile boolean isJalreRioScreenShow;
    public volatile boolean isRequestPermissionScreenShown;
    public volatile boolean isOnBoardingShowing;
    public int maxCount;
    public java.util.LinkedHashMap settingsMap;
    public java.util.List pendingTags;
    public com.instabug.bug.BugSettings bugSettings;
    /** The SDK's debug log level: 0 none, 2 debug, 3 verbose, any other errors and warnings (ApmLogger). */
    public int z = 1;
    /** The views marked private: the set the app's user steps read (privacy/PrivateViews.kt). */
    public final java.util.Set u = privacy.PrivateViewsKt.getPrivateViews();
    public volatile float B = 1.0f;
    public volatile int E = -1;
    /** Whether a screenshot taken has the private views masked before it is handed on (off until set). */
    public volatile boolean isScreenshotProcessingEnabled;
    /** Whether the app turned the extra screenshot button off (off until set). */
    public volatile boolean screenshotButtonDisabled;
    /** Whether the screen is recorded on its own (off: the app's SDK build never turns it on). */
    public volatile boolean autoScreenRecordingEnabled;
    /** Whether a screenshot's request picks its capture strategy (off until set; else the default capture). */
    public volatile boolean captureStrategyEnabled;
    /** Whether the first screenshot is taken by media projection (off until set; app.camera.ScreenshotProjectionToggle). */
    public volatile boolean p;

    private e_2() {
    }

    public static e_2 a() {
        return INSTANCE;
    }
}
