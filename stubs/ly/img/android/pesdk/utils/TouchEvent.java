/*
 * Stand-in for the photo editor SDK's touch event (not served, not in the tree): a motion event seen in the
 * view's coordinates (mapped by a matrix, DEFAULT for none), told whether it starts or ends a gesture, its position,
 * and the move of the first pointer since the gesture's start as a CropTransform. The SDK's multi-touch scale and rotation are
 * not here.
 */
package ly.img.android.pesdk.utils;

import android.graphics.Matrix;
import android.view.MotionEvent;

public final class TouchEvent {
    public static final Matrix DEFAULT = new Matrix();

    private static float startX;
    private static float startY;

    public boolean isStart;
    private boolean isRelease;
    private float x;
    private float y;

    private TouchEvent() {
    }

    public static TouchEvent obtain(MotionEvent event, Matrix transformation, boolean mapInverted) {
        float[] point = {event.getX(), event.getY()};
        Matrix matrix = transformation;
        if (mapInverted) {
            matrix = new Matrix();
            transformation.invert(matrix);
        }
        matrix.mapPoints(point);
        TouchEvent touchEvent = new TouchEvent();
        touchEvent.x = point[0];
        touchEvent.y = point[1];
        touchEvent.isStart = event.getActionMasked() == MotionEvent.ACTION_DOWN;
        touchEvent.isRelease = event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL;
        if (touchEvent.isStart) {
            startX = point[0];
            startY = point[1];
        }
        return touchEvent;
    }

    public boolean isRelease() {
        return isRelease;
    }

    public float[] getPosition() {
        return new float[]{x, y};
    }

    /** The move of the pointer since the gesture started. */
    public CropTransform obtainTransformDifference() {
        CropTransform transform = new CropTransform();
        transform.xDiff = x - startX;
        transform.yDiff = y - startY;
        return transform;
    }

    public void recycle() {
    }
}
