/*
 * Stand-in for the bug-report SDK's bug reporting settings (bugreporting.BugReportingSettings, relocated, not served,
 * in no file): its one instance, holding whether a report needs a screenshot (camera.FlashController's
 * setScreenshotRequired; off until set).
 */
package bugreporting;

public final class BugReportingSettings {
    private static final BugReportingSettings INSTANCE = new BugReportingSettings();

    public volatile boolean screenshotRequired;

    private BugReportingSettings() {
    }

    public static BugReportingSettings getInstance() {
        return INSTANCE;
    }
}
