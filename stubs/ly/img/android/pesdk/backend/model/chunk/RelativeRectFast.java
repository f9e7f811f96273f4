/*
 * Stand-in for the photo editor SDK's rect in relative units (not served, not in the tree): the members
 * Settings.SaveState compares with.
 */
package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.RectF;

public class RelativeRectFast extends RectF {
    private static final float TOLERANCE = 0.0001f;

    public boolean similar(Object other) {
        if (!(other instanceof RectF)) {
            return false;
        }
        RectF rect = (RectF) other;
        return Math.abs(left - rect.left) <= TOLERANCE && Math.abs(top - rect.top) <= TOLERANCE
                && Math.abs(right - rect.right) <= TOLERANCE && Math.abs(bottom - rect.bottom) <= TOLERANCE;
    }
}
