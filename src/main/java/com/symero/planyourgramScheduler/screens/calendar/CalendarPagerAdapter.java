/*
 * Supplies the calendar's two pages to a view pager: MonthCalendarFragment at position 0 and
 * ContainerWeeksCalendarFragment at 1, the same numbers CalendarModeListener selects. Both
 * fragments are created once in the constructor, and getItem returns those same instances.
 */
package com.symero.planyourgramScheduler.screens.calendar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.symero.planyourgramScheduler.screens.ScreenState;
import com.symero.planyourgramScheduler.screens.calendar.fragments.months.MonthCalendarFragment;
import com.symero.planyourgramScheduler.screens.calendar.fragments.weeks.ContainerWeeksCalendarFragment;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class CalendarPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList fragments;

    public CalendarPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = CollectionsKt.arrayListOf(new ScreenState[]{
                new MonthCalendarFragment(),
                new ContainerWeeksCalendarFragment()
        });
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        // Only 0 and 1 are valid positions; any other throws IndexOutOfBoundsException.
        return (Fragment) fragments.get(position);
    }
}
