package app.flags;

/**
 * A setting the bug-report API turns on or off: run() applies it (app.camera.ScreenshotProjectionToggle, the
 * screenshot by media projection).
 */
public interface FeatureToggle {
    void run();
}
