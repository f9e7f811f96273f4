/*
 * Stand-in for the photo editor SDK's touch event (not served, not in the tree): a motion event seen in the
 * view's coordinates (mapped by a matrix, DEFAULT for none), told whether it starts or ends a gesture, its position,
 * and the move of the first pointer since the gesture's start as a CropTransform; for the crop overlay also its pointers, whether
 * it starts a gesture or changes its pointers (isDown), the gesture's start event (previous), and the gesture's move and
 * spread so far (getTransform); the motion event itself, and a pivot set on the gesture's start event (setPosition),
 * around which a single pointer's move reads as a turn and a change of distance (the focus overlay's thumbs, a
 * text design's padding thumbs).
 */
package ly.img.android.pesdk.utils;

import android.graphics.Matrix;
import android.view.MotionEvent;

public final class TouchEvent {
    public static final Matrix DEFAULT = new Matrix();

    private static float startX;
    private static float startY;
    private static TouchEvent start;

    private static float[] gestureStart = new float[0];
    private static float[] gestureNow = new float[0];

    public boolean isStart;
    /** The gesture starts, or its pointers change. */
    public boolean isDown;
    /** The gesture's start event (this one when it starts the gesture). */
    public TouchEvent previous;
    /** The motion event seen. */
    public MotionEvent event;
    private float[] pivot;
    private boolean isReset;
    private float[] points;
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
        touchEvent.event = event;
        touchEvent.x = point[0];
        touchEvent.y = point[1];
        touchEvent.isStart = event.getActionMasked() == MotionEvent.ACTION_DOWN;
        touchEvent.isRelease = event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL;
        if (touchEvent.isStart) {
            startX = point[0];
            startY = point[1];
        }
        float[] points = new float[event.getPointerCount() * 2];
        for (int i = 0; i < event.getPointerCount(); i++) {
            points[i * 2] = event.getX(i);
            points[i * 2 + 1] = event.getY(i);
        }
        matrix.mapPoints(points);
        touchEvent.points = points;
        touchEvent.isReset = event.getActionMasked() == MotionEvent.ACTION_CANCEL;
        touchEvent.isDown = touchEvent.isStart || event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN
                || event.getActionMasked() == MotionEvent.ACTION_POINTER_UP;
        if (touchEvent.isDown || start == null) {
            start = touchEvent;
            gestureStart = points;
        }
        touchEvent.previous = start;
        gestureNow = points;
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

    /** Sets the pivot of the gesture that this start event begins. */
    public void setPosition(float x, float y) {
        pivot = new float[]{x, y};
    }

    public boolean isReset() {
        return isReset;
    }

    public boolean isMultiTouch() {
        return getPointerCount() > 1;
    }

    public int getPointerCount() {
        return points.length / 2;
    }

    /** The pointers' positions, x and y by turns. */
    public float[] getPoints() {
        return points;
    }

    /**
     * The gesture's move so far: its pointers' centre since the start, and the change of the first two pointers'
     * distance (1 with one pointer).
     */
    public CropTransform getTransform() {
        CropTransform transform = new CropTransform();
        int count = Math.min(gestureStart.length, gestureNow.length) / 2;
        if (count == 0) {
            return transform;
        }
        transform.x1 = gestureStart[0];
        transform.y1 = gestureStart[1];
        transform.x2 = gestureNow[0];
        transform.y2 = gestureNow[1];
        float[] from = gestureStart;
        float[] to = gestureNow;
        if (count == 1 && start != null && start.pivot != null) {
            from = new float[]{start.pivot[0], start.pivot[1], gestureStart[0], gestureStart[1]};
            to = new float[]{start.pivot[0], start.pivot[1], gestureNow[0], gestureNow[1]};
        }
        if (from.length >= 4 && to.length >= 4) {
            float startSpread = (float) Math.hypot(from[2] - from[0], from[3] - from[1]);
            float spread = (float) Math.hypot(to[2] - to[0], to[3] - to[1]);
            transform.size = spread - startSpread;
            transform.distance = spread;
            transform.rotation = (float) Math.toDegrees(Math.atan2(to[3] - to[1], to[2] - to[0])
                    - Math.atan2(from[3] - from[1], from[2] - from[0]));
        }
        for (int i = 0; i < count; i++) {
            transform.translateX += (gestureNow[i * 2] - gestureStart[i * 2]) / count;
            transform.translateY += (gestureNow[i * 2 + 1] - gestureStart[i * 2 + 1]) / count;
        }
        if (count > 1) {
            float startSpread = (float) Math.hypot(gestureStart[2] - gestureStart[0], gestureStart[3] - gestureStart[1]);
            float spread = (float) Math.hypot(gestureNow[2] - gestureNow[0], gestureNow[3] - gestureNow[1]);
            if (startSpread > 0) {
                transform.scale = spread / startSpread;
            }
        }
        return transform;
    }

    public void recycle() {
    }
}
