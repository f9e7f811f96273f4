/*
 * Stand-in for the day-and-time wheel picker (SingleDateAndTimePicker; no registry here serves it) that the
 * composer's calendar page binds as its wheelDayPicker: three wheels, day, hour and minute, each shown as its
 * value between a previous (up) and a next (down) arrow. A tap on an arrow turns its wheel by one and tells
 * the listeners the date picked; selectDate moves the wheels without telling them. Only the members the code calls.
 */
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SingleDateAndTimePicker extends LinearLayout {

    /** Told the date picked on the wheels, with its text as the wheels show it. */
    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }

    private final List<OnDateChangedListener> listeners = new ArrayList<>();
    private final Calendar selected = Calendar.getInstance();
    private final TextView[] values = new TextView[3];
    private static final int[] FIELDS = {Calendar.DAY_OF_YEAR, Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int wheel = 0; wheel < 3; wheel++) {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            column.addView(arrow("\u25B2", wheel, -1));
            values[wheel] = new TextView(context);
            values[wheel].setPadding(16, 8, 16, 8);
            column.addView(values[wheel]);
            column.addView(arrow("\u25BC", wheel, 1));
            addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, wheel == 0 ? 2 : 1));
        }
        show();
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    public void selectDate(Calendar calendar) {
        selected.setTime(calendar.getTime());
        show();
    }

    /** The wheel's arrow at the given place (0 day, 1 hour, 2 minute); hours and minutes turn round within their day and hour. */
    private TextView arrow(String text, int wheel, int step) {
        TextView arrow = new TextView(getContext());
        arrow.setText(text);
        arrow.setGravity(Gravity.CENTER);
        arrow.setOnClickListener(v -> {
            if (wheel == 0) {
                selected.add(Calendar.DAY_OF_YEAR, step);
            } else {
                selected.roll(FIELDS[wheel], step);
            }
            show();
            for (OnDateChangedListener listener : listeners) {
                listener.onDateChanged(displayed(), selected.getTime());
            }
        });
        return arrow;
    }

    private String displayed() {
        return new SimpleDateFormat("EEE d MMM HH:mm", Locale.ENGLISH).format(selected.getTime());
    }

    private void show() {
        values[0].setText(new SimpleDateFormat("EEE d MMM", Locale.ENGLISH).format(selected.getTime()));
        values[1].setText(String.format(Locale.ENGLISH, "%02d", selected.get(Calendar.HOUR_OF_DAY)));
        values[2].setText(String.format(Locale.ENGLISH, "%02d", selected.get(Calendar.MINUTE)));
    }
}
