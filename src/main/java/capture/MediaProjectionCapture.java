/*
 * Capture strategy chosen for mode 1. It ignores the activity and starts the capture through
 * ScreenshotCaptureHandler.INSTANCE with the task holder, after AbstractCapture has done its
 * finishing check.
 */
package capture;

import android.app.Activity;

import app.core.TaskHolder;

import screenshot.ScreenshotCaptureHandler;

public final class MediaProjectionCapture extends AbstractCapture {
    public static final MediaProjectionCapture instance;

    static {
        instance = new MediaProjectionCapture();
    }

    @Override
    public final void doCapture(final Activity activity, final TaskHolder taskHolder) {
        ScreenshotCaptureHandler.INSTANCE.startCapture(taskHolder);
    }
}
