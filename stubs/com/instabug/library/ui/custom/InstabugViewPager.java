/*
 * Stand-in for com.instabug.library.ui.custom.InstabugViewPager (in no file), the bug-report SDK's pager of
 * its survey questions: a ViewPager stepping one page back (A) or on (B).
 */
package com.instabug.library.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class InstabugViewPager extends ViewPager {

    public InstabugViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Steps to the page before, if any. */
    public void A() {
        if (getCurrentItem() > 0) {
            setCurrentItem(getCurrentItem() - 1);
        }
    }

    /** Steps to the page after, if any. */
    public void B() {
        if (getAdapter() != null && getCurrentItem() < getAdapter().getCount() - 1) {
            setCurrentItem(getCurrentItem() + 1);
        }
    }
}
