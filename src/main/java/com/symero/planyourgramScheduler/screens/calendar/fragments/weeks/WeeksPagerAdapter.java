/*
 * Feeds an effectively endless pager of week pages. Page n is the start date moved forward by n
 * weeks. Each page is a new WeekFragment whose arguments carry that moment as epoch milliseconds
 * under the key "DATE_LONG".
 */
package com.symero.planyourgramScheduler.screens.calendar.fragments.weeks;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.symero.planyourgramScheduler.screens.calendar.fragments.weeks.week.WeekFragment;
import com.symero.planyourgramScheduler.utils.DateTimeUtils;

import java.util.Calendar;
import java.util.Date;

public final class WeeksPagerAdapter extends FragmentStatePagerAdapter {
    public final String startDate;

    public WeeksPagerAdapter(FragmentManager fragmentManager, String startDate) {
        super(fragmentManager);
        this.startDate = startDate;
    }

    /**
     * Re-parses startDate through DateTimeUtils.parseNowInZone on every call. It then adds
     * position * 7 to field 6, which is Calendar.DAY_OF_YEAR, and the addition rolls over month
     * and year ends. For example, position 3 lands 21 days after the parsed start.
     */
    public final Calendar calendarForWeek(int position) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateTimeUtils.parseNowInZone(this.startDate));
        calendar.add(6, position * 7);
        return calendar;
    }

    @Override
    public final int getCount() {
        // An unbounded count lets the user keep paging forward. Position 0 is the first page, so
        // no week before startDate can be shown.
        return Integer.MAX_VALUE;
    }

    @Override
    public final Fragment getItem(int position) {
        Calendar calendar = calendarForWeek(position);
        WeekFragment.Companion.getClass();
        Date time = calendar.getTime();
        WeekFragment weekFragment = new WeekFragment();
        Bundle bundle = new Bundle();
        // The week's start travels as a long of milliseconds since the epoch rather than as a
        // Calendar object.
        bundle.putLong("DATE_LONG", time.getTime());
        weekFragment.setArguments(bundle);
        return weekFragment;
    }
}
