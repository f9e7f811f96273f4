/*
 * Turns a check in the calendar mode radio group into a page selection on the activity's view
 * pager.
 */
package com.symero.planyourgramScheduler.screens.calendar;

import android.widget.RadioGroup;

import com.symero.planyourgramScheduler.R;

public final class CalendarModeListener implements RadioGroup.OnCheckedChangeListener {

    public final CalendarActivity activity;

    public CalendarModeListener(CalendarActivity activity) {
        this.activity = activity;
    }

    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        CalendarActivity calendarActivity = this.activity;
        io.sentry.util.a.p(calendarActivity, "this$0");
        // radio_month selects page 0; any other id, including -1 when the group's check is
        // cleared, selects page 1.
        final int position = checkedId == R.id.radio_month ? 0 : 1;
        calendarActivity.getBinding().viewPager.w(position, true);
    }
}
