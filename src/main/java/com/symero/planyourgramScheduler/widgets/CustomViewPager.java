package com.symero.planyourgramScheduler.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager whose swipes go only one way: RIGHT lets the user swipe on to the next page, LEFT back
 * to the previous one. A swipe the other way is not handed to the pager; setCurrentItem still
 * moves it anywhere.
 */
public class CustomViewPager extends ViewPager {
    public enum SwipeDirection { LEFT, RIGHT }

    private SwipeDirection allowedSwipeDirection;
    private float initialX;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.allowedSwipeDirection = direction;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isSwipeAllowed(event) && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isSwipeAllowed(event) && super.onTouchEvent(event);
    }

    private boolean isSwipeAllowed(MotionEvent event) {
        if (allowedSwipeDirection == null) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = event.getX();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float diffX = event.getX() - initialX;
            // A finger moving left (diffX < 0) brings in the page on the right.
            if (diffX < 0 && allowedSwipeDirection == SwipeDirection.LEFT) {
                return false;
            }
            if (diffX > 0 && allowedSwipeDirection == SwipeDirection.RIGHT) {
                return false;
            }
        }
        return true;
    }
}
