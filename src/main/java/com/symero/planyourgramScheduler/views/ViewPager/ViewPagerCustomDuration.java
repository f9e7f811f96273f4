package com.symero.planyourgramScheduler.views.ViewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import java.lang.reflect.Field;

/** A pager whose page changes can be slowed down by a factor (the bottom bars' slides). */
public class ViewPagerCustomDuration extends ViewPager {
    private ViewPagerScroller scroller;

    public ViewPagerCustomDuration(Context context) {
        super(context);
        useOwnScroller();
    }

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        useOwnScroller();
    }

    /** The pager keeps its scroller in a private field: it is replaced there by one whose time can be set. */
    private void useOwnScroller() {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            scroller = new ViewPagerScroller(getContext(), new DecelerateInterpolator());
            scroller.setScrollDurationFactor(1);
            field.set(this, scroller);
        } catch (ReflectiveOperationException e) {
            scroller = null;
        }
    }

    public void setScrollDurationFactor(double factor) {
        if (scroller != null) {
            scroller.setScrollDurationFactor(factor);
        }
    }
}
