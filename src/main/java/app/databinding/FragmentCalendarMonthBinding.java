package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.calendarPicker.materialcalendarview.MaterialCalendarView;

/**
 * Holds the views of fragment_calendar_month: the month calendar, the legend (platform, reels,
 * stories, with the reels' and stories' markers) and the background behind the calendar's header.
 */
public final class FragmentCalendarMonthBinding {
  public final MaterialCalendarView calendarView;

  public final TextView tvPlatform;

  public final TextView tvReels;

  public final TextView tvStories;

  public final View vReelsBarrier;

  public final View vStoriesBarrier;

  public final View viewBackground;

  public FragmentCalendarMonthBinding(MaterialCalendarView calendarView, TextView tvPlatform,
      TextView tvReels, TextView tvStories, View vReelsBarrier, View vStoriesBarrier,
      View viewBackground) {
    this.calendarView = calendarView;
    this.tvPlatform = tvPlatform;
    this.tvReels = tvReels;
    this.tvStories = tvStories;
    this.vReelsBarrier = vReelsBarrier;
    this.vStoriesBarrier = vStoriesBarrier;
    this.viewBackground = viewBackground;
  }
}
