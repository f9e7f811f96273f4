package com.symero.planyourgramScheduler.screens.schedule.calendarFragment;

/**
 * Holds a single reference to the calendar fragment.
 */
public final class CalendarFragmentRef {
    public final CalendarCreatePageFragment fragment;

    public CalendarFragmentRef(CalendarCreatePageFragment calendarCreatePageFragment) {
        super();
        this.fragment = calendarCreatePageFragment;
    }
}
