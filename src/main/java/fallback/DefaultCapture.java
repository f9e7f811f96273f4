package fallback;

import android.app.Activity;

import app.core.TaskHolder;

import capture.AbstractCapture;

/**
 * The capture used when the request picks no strategy: the activity's window drawn into a bitmap, without the camera
 * capture's flag.
 */
public final class DefaultCapture extends AbstractCapture {
    public static final DefaultCapture instance = new DefaultCapture();

    @Override
    public final void doCapture(final Activity activity, final TaskHolder taskHolder) {
        androidx.camera.core.d_2.v(activity, false, taskHolder);
    }
}
