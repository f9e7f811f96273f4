/*
 * Turns a view's touch events into left and right swipe callbacks. onTouch feeds every event to a
 * GestureDetector, whose onFling decides whether the gesture counts as a swipe. Subclasses
 * override the two empty hooks to act on a swipe.
 */
package com.symero.planyourgramScheduler.interfaces;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A touch listener that tells a horizontal fling apart: onSwipeRight or onSwipeLeft. Other touches
 * are left to the view, so its click listener still runs on a tap.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {
    /**
     * Compared with a strict greater-than against the fling's distance in pixels and its velocity
     * in pixels per second. A 100 px move does not count; a 101 px move does.
     */
    private static final int SWIPE_DISTANCE = 100;
    private static final int SWIPE_VELOCITY = 100;

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                // The fling's first event can be null, leaving no start point to measure from.
                if (start == null) {
                    return false;
                }
                float diffX = end.getX() - start.getX();
                float diffY = end.getY() - start.getY();
                // For example, a move 150 px right and 40 px down at velocity 300 passes all three
                // checks and calls onSwipeRight. A move 150 px across and 160 px down is taken as
                // vertical and ignored.
                if (Math.abs(diffX) <= Math.abs(diffY) || Math.abs(diffX) <= SWIPE_DISTANCE
                        || Math.abs(velocityX) <= SWIPE_VELOCITY) {
                    return false;
                }
                if (diffX > 0) {
                    onSwipeRight();
                } else {
                    onSwipeLeft();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }
}
