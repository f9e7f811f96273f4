/*
 * Reports a fling as handled only when it is a downward swipe: horizontal travel under 90 pixels
 * and downward travel over 90.
 */
package app.capture;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final int variant;

    public SwipeGestureListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean result = false;

        switch (variant) {
            case 0:
                // Variant 0 takes a missing start event as the point (0, 0). A swipe from (100,
                // 200) to (130, 320) travels 30 across and 120 down, so it returns true; an upward
                // fling has negative travel and returns false.
                float startX = e1 != null ? e1.getX() : 0f;
                float endX = e2.getX();

                // swipe e1 — начало, e2 — конец
                if (Math.abs(endX - startX) < 90) {
                    float diffY = e2.getY() - (e1 != null ? e1.getY() : 0f);
                    if (diffY > 90) {
                        result = true;
                    }
                }
                break;

            default:
                // Other variants reject a fling that is missing either event.
                if (e1 == null || e2 == null) {
                    return false;
                }

                if (Math.abs(e2.getX() - e1.getX()) < 90) {
                    float diffY = e2.getY() - e1.getY();
                    if (diffY > 90) {
                        result = true;
                    }
                }
                break;
        }

        return result;
    }
}
