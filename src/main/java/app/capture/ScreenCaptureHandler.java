package app.capture;

import android.app.Activity;

/**
 * Registers and unregisters the screen capture callback of an activity.
 */
public interface ScreenCaptureHandler {
    void registerCallback(Activity activity);

    void unregisterCallback(Activity activity);
}
