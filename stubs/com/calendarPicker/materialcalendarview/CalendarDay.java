/*
 * Stand-in for the calendar library's day (material-calendarview, shipped renamed under
 * com.calendarPicker; no registry serves it): one date of the month view. Only the members the code calls.
 */
package com.calendarPicker.materialcalendarview;

import java.util.Calendar;
import java.util.Date;

public final class CalendarDay {
    private final Calendar calendar;

    private CalendarDay(Calendar calendar) {
        this.calendar = calendar;
    }

    public static CalendarDay from(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new CalendarDay(calendar);
    }

    /** The day's start (midnight), as a date. */
    public Date toDate() {
        Calendar start = getCalendar();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        return start.getTime();
    }

    /** A copy, so that callers cannot move the day. */
    public Calendar getCalendar() {
        return (Calendar) calendar.clone();
    }
}
