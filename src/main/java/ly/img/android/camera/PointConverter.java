package ly.img.android.camera;

import android.graphics.PointF;

import androidx.camera.core.MeteringPointFactory;

/**
 * Converts touch positions on the focus view into normalized metering coordinates.
 */
public final class PointConverter extends MeteringPointFactory {
    public final FocusRectView focusView;

    public PointConverter(FocusRectView view) {
        this.focusView = view;
    }

    // Maps view coordinates to coordinates relative to the view's size
    @Override
    public final PointF convertPoint(float x, float y) {
        return new PointF(x / ((float) this.focusView.getMeasuredWidth()), y / ((float) this.focusView.getMeasuredHeight()));
    }
}
