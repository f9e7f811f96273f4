/*
 * Click listener that moves the weeks fragment's pager exactly one page with a smooth scroll. The
 * action code given at construction picks the direction.
 */
package com.symero.planyourgramScheduler.screens.calendar.fragments.weeks;

import android.view.View;

public final class WeekNavigationClickListener implements View.OnClickListener {
    /**
     * Direction selector read on every click. Only 0 means backward, and every other value, not
     * just 1, means forward.
     */
    public final int action;
    public final ContainerWeeksCalendarFragment fragment;

    public WeekNavigationClickListener(ContainerWeeksCalendarFragment containerWeeksCalendarFragment, int action) {
        this.action = action;
        this.fragment = containerWeeksCalendarFragment;
    }

    @Override
    public final void onClick(View view) {
        ContainerWeeksCalendarFragment containerWeeksCalendarFragment = this.fragment;
        switch (this.action) {
            // 0 pages back to the previous week, anything else forward to the next one
            case 0:
                // The target is computed from the pager's current item at click time. Each tap
                // therefore steps one page from wherever the pager is now, including after a
                // swipe.
                containerWeeksCalendarFragment.getBinding().viewPagerWeeks.setCurrentItem(containerWeeksCalendarFragment.getBinding().viewPagerWeeks.getCurrentItem() - 1, true);
                break;
            default:
                containerWeeksCalendarFragment.getBinding().viewPagerWeeks.setCurrentItem(containerWeeksCalendarFragment.getBinding().viewPagerWeeks.getCurrentItem() + 1, true);
                break;
        }
    }
}
