/*
 * Stand-in for the calendar library's day-click listener (material-calendarview, renamed under
 * com.calendarPicker; not served).
 */
package com.calendarPicker.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
