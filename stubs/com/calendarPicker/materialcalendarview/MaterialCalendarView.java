/*
 * Stand-in for the calendar library's month view (material-calendarview, shipped renamed under
 * com.calendarPicker; no registry serves it): a header with the month, then the month's days in a
 * seven-column grid; a day with posts, stories or reels shows P, S or R under its number, and a
 * tap on a day reports it to the listener. Only the members the code calls.
 */
package com.calendarPicker.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class MaterialCalendarView extends LinearLayout {
    private final TextView header;
    private final GridLayout grid;
    private Calendar month = Calendar.getInstance();
    private OnDateSelectedListener listener;
    private final List<List<Calendar>> marked = new ArrayList<>();

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, 24, 0, 24);
        addView(header);
        grid = new GridLayout(context);
        grid.setColumnCount(7);
        addView(grid);
        for (int i = 0; i < 3; i++) marked.add(new ArrayList<>());
        render();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** Marks the days of posts, stories and reels. */
    public void d(List<Calendar> posts, List<Calendar> stories, List<Calendar> reels) {
        marked.set(0, posts);
        marked.set(1, stories);
        marked.set(2, reels);
        render();
    }

    /** Marks the days of posts, stories and reels (the name the composer's calendar page calls). */
    public void setEvents(List<Calendar> posts, List<Calendar> stories, List<Calendar> reels) {
        d(posts, stories, reels);
    }

    /** Shows the month of the date. */
    public void setCurrentDate(Date date) {
        setCurrentDate(CalendarDay.from(date));
    }

    public void setCurrentDate(CalendarDay day) {
        month = day.getCalendar();
        render();
    }

    public void setTimezone(TimeZone timeZone) {
        month.setTimeZone(timeZone);
        render();
    }

    public int getHeaderHeight() {
        return header.getHeight();
    }

    private void render() {
        SimpleDateFormat title = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);
        title.setTimeZone(month.getTimeZone());
        header.setText(title.format(month.getTime()));
        grid.removeAllViews();
        Calendar day = (Calendar) month.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = Calendar.SUNDAY; i < day.get(Calendar.DAY_OF_WEEK); i++) grid.addView(new TextView(getContext()));
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            StringBuilder text = new StringBuilder(String.valueOf(d)).append('\n');
            String kinds = "PSR";
            for (int k = 0; k < 3; k++) if (contains(marked.get(k), day)) text.append(kinds.charAt(k));
            TextView cell = new TextView(getContext());
            cell.setText(text);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.BLACK);
            cell.setMinWidth(96);
            cell.setMinHeight(96);
            final CalendarDay clicked = CalendarDay.from(day.getTime());
            cell.setOnClickListener(v -> {
                if (listener != null) listener.onDateSelected(this, clicked, true);
            });
            grid.addView(cell);
        }
    }

    private static boolean contains(List<Calendar> dates, Calendar day) {
        for (Calendar date : dates) {
            if (date.get(Calendar.YEAR) == day.get(Calendar.YEAR) && date.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) return true;
        }
        return false;
    }
}
