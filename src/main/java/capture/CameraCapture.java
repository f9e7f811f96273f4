/*
 * Capture strategy that passes the activity, a true flag and the task holder to
 * androidx.camera.core.d_2.v. CaptureFactory selects it for mode 0.
 */
package capture;

import android.app.Activity;

import app.core.TaskHolder;

public final class CameraCapture extends AbstractCapture {
    public static final CameraCapture instance;

    static {
        instance = new CameraCapture();
    }

    @Override
    public final void doCapture(final Activity activity, final TaskHolder taskHolder) {
        androidx.camera.core.d_2.v(activity, true, taskHolder);
    }
}
