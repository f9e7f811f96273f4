/*
 * Binds the composer's calendar page, fourteen views under a ScrollView root. bind resolves the
 * IDs in array order into a View array and stops at the first absent one with a
 * NullPointerException. It hands the full array to a private constructor, which casts each slot by
 * index into its typed field. The array order in bind and the indexes in the constructor must stay
 * in step.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calendarPicker.materialcalendarview.MaterialCalendarView;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_schedule_calendar, the composer's calendar page: back and save, the month, the
 * day-and-time wheels, the brand's time zone, the best-time and followers-online slot lists, unschedule.
 */
public final class FragmentScheduleCalendarBinding implements ViewBinding {
  public final ScrollView root;
  public final LinearLayout layoutContent;
  public final AppCompatImageView imageViewBack;
  public final TextView textViewSave;
  public final MaterialCalendarView calendarView;
  public final LinearLayout timeContainer;
  public final SingleDateAndTimePicker wheelDayPicker;
  public final TextView tvLocalTimezone;
  public final TextView textViewBestTime;
  public final RecyclerView recyclerViewBestTime;
  public final TextView textViewNoBestTime;
  public final TextView textViewFollowers;
  public final RecyclerView recyclerViewFollowers;
  public final TextView textViewNoFollowers;
  public final TextView textViewUnschedule;

  /**
   * Private, so only bind can build it; that ensures the array is complete, holds no nulls and
   * follows the ID order. Each cast throws ClassCastException if a view's class does not match its
   * slot.
   */
  private FragmentScheduleCalendarBinding(ScrollView root, View[] views) {
    this.root = root;
    this.layoutContent = (LinearLayout) views[0];
    this.imageViewBack = (AppCompatImageView) views[1];
    this.textViewSave = (TextView) views[2];
    this.calendarView = (MaterialCalendarView) views[3];
    this.timeContainer = (LinearLayout) views[4];
    this.wheelDayPicker = (SingleDateAndTimePicker) views[5];
    this.tvLocalTimezone = (TextView) views[6];
    this.textViewBestTime = (TextView) views[7];
    this.recyclerViewBestTime = (RecyclerView) views[8];
    this.textViewNoBestTime = (TextView) views[9];
    this.textViewFollowers = (TextView) views[10];
    this.recyclerViewFollowers = (RecyclerView) views[11];
    this.textViewNoFollowers = (TextView) views[12];
    this.textViewUnschedule = (TextView) views[13];
  }

  @Override
  public ScrollView getRoot() {
    return root;
  }

  public static FragmentScheduleCalendarBinding bind(View root) {
    // Fourteen IDs, and position i here feeds views[i] in the constructor: views[5] is
    // wheel_day_picker and views[13] is text_view_unschedule. Adding a view means appending its ID
    // here and reading the new index in the constructor.
    int[] ids = {R.id.layout_content, R.id.image_view_back, R.id.text_view_save, R.id.calendar_view, R.id.time_container,
        R.id.wheel_day_picker, R.id.tv_local_timezone, R.id.text_view_best_time, R.id.recycler_view_best_time,
        R.id.text_view_no_best_time, R.id.text_view_followers, R.id.recycler_view_followers, R.id.text_view_no_followers,
        R.id.text_view_unschedule};
    View[] views = new View[ids.length];
    // Fails fast: if text_view_save is missing, the loop stops at index 2 and reports it, leaving
    // the later IDs unchecked.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The ScrollView cast runs after every lookup has passed.
    return new FragmentScheduleCalendarBinding((ScrollView) root, views);
  }
}
