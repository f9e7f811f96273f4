package com.symero.planyourgramScheduler.views.ViewPager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * A pager's scroller whose scrolls last a fixed time (the store's slides), or their own time times a
 * factor.
 */
public class ViewPagerScroller extends Scroller {
    private int fixedDuration = 1000;
    private double factor;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /** Scrolls then last their own duration times factor instead of the fixed time. */
    public void setScrollDurationFactor(double factor) {
        this.factor = factor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, factor > 0 ? (int) (duration * factor) : fixedDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        startScroll(startX, startY, dx, dy, 250);
    }
}
