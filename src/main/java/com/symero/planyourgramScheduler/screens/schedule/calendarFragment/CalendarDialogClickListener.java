/*
 * Handles clicks for the calendar scheduling dialog; one class serves three click handlers, chosen
 * by action. Action 0 only dismisses the fragment. Action 1 trims seconds and milliseconds from
 * fragment.selectedDate. If the result is later than the current time in the brand's timezone, it
 * stores the result as the scheduled time, records a schedule user action and an analytics event,
 * and dismisses; otherwise it shows a warning dialog and leaves the fragment open. Any other
 * action clears the scheduled time with null and then dismisses.
 */
package com.symero.planyourgramScheduler.screens.schedule.calendarFragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.source.remote.repositories.ReviewRepository;
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog;
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageViewModel;
import com.symero.planyourgramScheduler.statistics.MessagingAnalyticsHelper;
import com.symero.planyourgramScheduler.utils.DateTimeUtils;

import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarDialogClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0, 1, or any other value, including negative ones.
     */
    public final int action;
    public final CalendarCreatePageFragment fragment;

    public CalendarDialogClickListener(CalendarCreatePageFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        CalendarCreatePageFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                CalendarCreatePageFragment.Companion companion = CalendarCreatePageFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                return;
            }
            case 1: {
                CalendarCreatePageFragment.Companion companion = CalendarCreatePageFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Calendar calendar = Calendar.getInstance();
                Date selectedDate = fragment.selectedDate;
                calendar.setTime(selectedDate);
                // Calendar fields 13 and 14 are SECOND and MILLISECOND. Example: 14:30:45.250
                // becomes 14:30:00.000, so the value compared and stored falls on a whole minute.
                calendar.set(13, 0);
                calendar.set(14, 0);
                Date truncatedDate = calendar.getTime();
                Intrinsics.checkNotNullExpressionValue(truncatedDate, "getTime(...)");
                // The trimmed date is written back before the check, so the fragment keeps it even
                // on the warning path.
                fragment.selectedDate = truncatedDate;
                // The comparison is strict and runs on trimmed minutes. Example: if now is
                // 14:30:20 and 14:30:59 is picked, the trimmed 14:30:00 is earlier than now, so
                // the warning is shown. A time equal to now also goes to the warning path.
                if (truncatedDate.getTime() > DateTimeUtils.parseNowInZone(fragment.getCreatePageViewModel().getState().brandTimezone).getTime()) {
                    CreatePageViewModel createPageVM = fragment.getCreatePageViewModel();
                    Date scheduledDate = fragment.selectedDate;
                    String brandTimezone = fragment.getCreatePageViewModel().getState().brandTimezone;
                    // The Date is formatted in the brand's timezone, the same zone used for the
                    // check above.
                    String containerTimeandDate = DateTimeUtils.formatForZone(brandTimezone, scheduledDate);
                    createPageVM.changeScheduledTimeAndAutoPost(containerTimeandDate);
                    fragment.getCreatePageViewModel().performUserAction(ReviewRepository.UserActionType.ACTION_SCHEDULE);
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    ContainerType containerType = fragment.getContainerType();
                    Intrinsics.checkNotNullParameter(containerType, "containerType");
                    // The analytics name is built from getType(), so each container type is
                    // tracked under its own name.
                    String actionName = "Scheduled " + containerType.getType();
                    MessagingAnalyticsHelper.trackUserLeapAction(actionName, activity);
                    fragment.dismiss();
                } else {
                    // The warning uses R.string.got_it as its single button and three callbacks
                    // that do nothing. The dialog is shown on the child fragment manager with an
                    // empty tag, and this fragment is not dismissed.
                    RegularBottomOneButtonDialog.Companion dialogCompanion = RegularBottomOneButtonDialog.Companion;
                    String title = fragment.getString(R.string.fragment_calendar_date_past_title);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    String description = fragment.getString(R.string.fragment_calendar_date_past_description);
                    RegularBottomOneButtonDialog regularBottomOneButtonDialog = dialogCompanion.newInstance(R.drawable.ic_dialog_bottom_warning_red, title, description, R.string.got_it, true,
                            () -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE);
                    String tag = "";
                    regularBottomOneButtonDialog.show(fragment.getChildFragmentManager(), tag);
                }
                return;
            }
            default: {
                CalendarCreatePageFragment.Companion companion = CalendarCreatePageFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Passing null clears any scheduled time before the fragment closes.
                fragment.getCreatePageViewModel().changeScheduledTimeAndAutoPost(null);
                fragment.dismiss();
                return;
            }
        }
    }
}
