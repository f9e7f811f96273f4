package com.symero.planyourgramScheduler.screens.schedule.calendarFragment;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.util.Date;

/**
 * Holds a single reference to the calendar fragment; the date turned to on its wheels becomes the fragment's
 * selected date.
 */
public final class CalendarFragmentRef implements SingleDateAndTimePicker.OnDateChangedListener {
    public final CalendarCreatePageFragment fragment;

    public CalendarFragmentRef(CalendarCreatePageFragment calendarCreatePageFragment) {
        super();
        this.fragment = calendarCreatePageFragment;
    }

    @Override
    public void onDateChanged(String displayed, Date date) {
        fragment.selectedDate = date;
    }
}
