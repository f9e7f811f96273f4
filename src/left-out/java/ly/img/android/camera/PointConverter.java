package ly.img.android.camera;

import android.graphics.PointF;

import androidx.camera.core.t0_2;

/**
 * Converts touch positions on the focus view into normalized metering coordinates.
 */
public final class PointConverter extends t0_2 {
    public final FocusRectView focusView;

    public PointConverter(FocusRectView view) {
        this.focusView = view;
    }

    // Maps view coordinates to coordinates relative to the view's size
    public final PointF a(float x, float y) {
        return new PointF(x / ((float) this.focusView.getMeasuredWidth()), y / ((float) this.focusView.getMeasuredHeight()));
    }
}
