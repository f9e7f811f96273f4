/*
 * Stand-in for the bug-report SDK's gesture.GestureCallback (in no file): the invocation swipe's gesture
 * listener; a fling mostly to the left, longer than 90 px, runs the given task.
 */
package gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureCallback extends GestureDetector.SimpleOnGestureListener {
    private final Runnable onSwipe;

    public GestureCallback(Runnable onSwipe) {
        this.onSwipe = onSwipe;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null) {
            return false;
        }
        float dx = e1.getX() - e2.getX();
        if (dx > 90 && Math.abs(e2.getY() - e1.getY()) < dx) {
            onSwipe.run();
            return true;
        }
        return false;
    }
}
