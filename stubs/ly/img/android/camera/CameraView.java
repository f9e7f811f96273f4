/*
 * Stand-in for the photo editor SDK camera module's preview view (not served, in no file): a plain frame
 * in the camera screen's layout that keeps the preview texture it is given (`d`); it draws no camera
 * frames and captures nothing.
 */
package ly.img.android.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {
    /** The preview texture shown, null until one is set. */
    public Object d;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public synchronized void setPreview(k_2 preview) {
        d = preview;
        invalidate();
    }
}
