/*
 * Draws a week strip of up to seven time slots from a map of timestamp strings. bindActiveTimes
 * first hides every slot container and resets every icon to its unselected, narrow form. It then
 * either shows the empty text and stops, or parses each map value as a UTC timestamp, orders the
 * calendars with IterableUtils.sorted and fills slot containers in that order. Each filled slot
 * gets an icon from setHeartIcon plus day and hour labels from the two static helpers, rendered in
 * the zone that timeZoneId resolves to. The only state is the binding, whose views each call
 * overwrites.
 */
package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.symero.planyourgramScheduler.IterableUtils;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.utils.AppUtils;
import com.symero.planyourgramScheduler.utils.DateTimeUtils;

import collections.CollectionUtils;

import app.databinding.WeekScheduleBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds no state besides the binding, so each bindActiveTimes call redraws the same views and
 * relies on its own reset step, not on anything left from an earlier call.
 */
public final class ActiveTimesBinder {

    /**
     * The week layout whose root width sizes the icons and whose per-day containers, icons and
     * labels bindActiveTimes fills.
     */
    public final WeekScheduleBinding binding;

    public ActiveTimesBinder(WeekScheduleBinding binding) {
        this.binding = binding;
    }

    /**
     * Shows the view and sets the day abbreviation, formatted in the zone that timeZoneId resolves to.
     */
    public static void setDayLabel(TextView textView, Calendar calendar, String timeZoneId) {
        textView.setVisibility(View.VISIBLE);
        // The pattern EEE gives the short weekday name of the instant in that zone, so an instant
        // late on one UTC day can show the next or previous weekday once shifted.
        textView.setText(DateTimeUtils.formatDate(calendar.getTime(), DateTimeUtils.getTimeZoneOrDefault(timeZoneId), "EEE"));
    }

    /**
     * Shows the view and sets the hour with AM/PM, formatted in the zone that timeZoneId resolves to.
     */
    public static void setTimeLabel(TextView textView, Calendar calendar, String timeZoneId) {
        textView.setVisibility(View.VISIBLE);
        // Only the hour and the AM/PM marker appear: for an instant at 15:30 UTC and a zone two
        // hours ahead, the label reads 5 PM and the minutes are dropped.
        textView.setText(DateTimeUtils.formatDate(calendar.getTime(), DateTimeUtils.getTimeZoneOrDefault(timeZoneId), "h a"));
    }

    /**
     * Sets an icon and resizes it so that seven icons share the root width left after a fixed 116
     * dp is taken off; a selected icon is made half again as wide. Both the image and the root are
     * asked to lay out again so the new width takes effect.
     */
    public final void setHeartIcon(ImageView imageView, boolean selected, boolean useHeartIcons) {
        WeekScheduleBinding weekScheduleBinding = this.binding;
        // The width comes from the root's layout params, not its measured size, so the result
        // depends on what width those params hold when this runs.
        float containerWidth = weekScheduleBinding.root.getLayoutParams().width;
        // Example: a 1000 px root where 116 dp converts to 300 px gives (1000 - 300) / 7 = 100 px
        // per icon, and a selected icon then becomes 150 px.
        float iconWidth = (containerWidth - AppUtils.INSTANCE.dpToPixels(116.0F)) / 7;
        // When useHeartIcons is true the heart icons are used, otherwise the user icons; selected picks the filled
        // variant of either.
        int iconRes = useHeartIcons ? selected ? R.drawable.ic_heart_selected : R.drawable.ic_heart_empty : selected ? R.drawable.ic_user_selected : R.drawable.ic_user_empty_result;
        if (selected) {
            iconWidth *= 1.5F;
        }
        imageView.setImageResource(iconRes);
        // The float is truncated, so 100.9 px becomes 100 px.
        imageView.getLayoutParams().width = (int) iconWidth;
        imageView.requestLayout();
        weekScheduleBinding.root.requestLayout();
    }

    /**
     * Fills the week strip from map, whose values are timestamp strings and whose keys are carried
     * along but never shown. showsBestTime picks the title string and, through setHeartIcon, heart
     * icons over user icons. A null or empty map leaves the strip hidden and shows only the empty
     * text.
     */
    public final void bindActiveTimes(String timeZoneId, Map<String, String> map, boolean showsBestTime) {
        WeekScheduleBinding weekScheduleBinding = this.binding;
        weekScheduleBinding.titleText.setText(showsBestTime ? R.string.fragment_result_best_time_to_post : R.string.fragment_result_your_active_followers);
        // All seven containers are hidden first, so slots filled by an earlier call with more
        // entries do not stay on screen when this call fills fewer.
        weekScheduleBinding.monContainer.setVisibility(View.INVISIBLE);
        weekScheduleBinding.tueContainer.setVisibility(View.INVISIBLE);
        weekScheduleBinding.wedContainer.setVisibility(View.INVISIBLE);
        weekScheduleBinding.thuContainer.setVisibility(View.INVISIBLE);
        weekScheduleBinding.friContainer.setVisibility(View.INVISIBLE);
        weekScheduleBinding.satContainer.setVisibility(View.INVISIBLE);
        weekScheduleBinding.sunContainer.setVisibility(View.INVISIBLE);
        // Every icon goes back to the unselected width before the loop; only slots filled below
        // get their selected state evaluated again.
        ImageView imageViewHeartSun = weekScheduleBinding.sunHeartIcon;
        Intrinsics.checkNotNullExpressionValue(imageViewHeartSun, "imageViewHeartSun");
        setHeartIcon(imageViewHeartSun, false, showsBestTime);
        ImageView imageViewHeartMon = weekScheduleBinding.monHeartIcon;
        Intrinsics.checkNotNullExpressionValue(imageViewHeartMon, "imageViewHeartMon");
        setHeartIcon(imageViewHeartMon, false, showsBestTime);
        ImageView imageViewHeartTue = weekScheduleBinding.tueHeartIcon;
        Intrinsics.checkNotNullExpressionValue(imageViewHeartTue, "imageViewHeartTue");
        setHeartIcon(imageViewHeartTue, false, showsBestTime);
        ImageView imageViewHeartWed = weekScheduleBinding.wedHeartIcon;
        Intrinsics.checkNotNullExpressionValue(imageViewHeartWed, "imageViewHeartWed");
        setHeartIcon(imageViewHeartWed, false, showsBestTime);
        ImageView imageViewHeartThu = weekScheduleBinding.thuHeartIcon;
        Intrinsics.checkNotNullExpressionValue(imageViewHeartThu, "imageViewHeartThu");
        setHeartIcon(imageViewHeartThu, false, showsBestTime);
        ImageView imageViewHeartFri = weekScheduleBinding.friHeartIcon;
        Intrinsics.checkNotNullExpressionValue(imageViewHeartFri, "imageViewHeartFri");
        setHeartIcon(imageViewHeartFri, false, showsBestTime);
        ImageView imageViewHeartSat = weekScheduleBinding.satHeartIcon;
        Intrinsics.checkNotNullExpressionValue(imageViewHeartSat, "imageViewHeartSat");
        setHeartIcon(imageViewHeartSat, false, showsBestTime);
        // A null map is treated the same as an empty one.
        boolean isEmpty = map != null ? map.isEmpty() : true;
        View bestTimeContainer = weekScheduleBinding.bestTimeContainer;
        View emptyText = weekScheduleBinding.emptyText;
        // Containers and icons are already reset at this point, so the early return leaves them
        // hidden behind the empty text.
        if (isEmpty) {
            emptyText.setVisibility(View.VISIBLE);
            bestTimeContainer.setVisibility(View.INVISIBLE);
            return;
        }
        emptyText.setVisibility(View.GONE);
        bestTimeContainer.setVisibility(View.VISIBLE);
        // LinkedHashMap keeps the input map's iteration order. That matters because first() below
        // takes the value parsed from the map's first entry, not the first value in sorted order.
        LinkedHashMap parsedTimes = new LinkedHashMap();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            Calendar calendar = Calendar.getInstance();
            // Each value is read with the pattern yyyy-MM-dd'T'HH:mm:ssZ and the UTC zone. The
            // instant is then held in a Calendar in the device default zone, and only the labels
            // below convert it to timeZoneId.
            calendar.setTime(DateTimeUtils.parseDate(entry.getValue(), "yyyy-MM-dd'T'HH:mm:ssZ", DateTimeUtils.getUtcTimeZone()));
            parsedTimes.put(entry.getKey(), calendar);
        }
        // slot is the zero-based position in the sorted sequence and picks which day container is
        // used.
        int slot = 0;
        // Iteration follows the order IterableUtils.sorted returns. Only positions 0 to 6 match a
        // case below, so entries past the seventh are parsed but never shown.
        for (Object item : IterableUtils.sorted(12, parsedTimes.values())) {
            int nextSlot = slot + 1;
            // slot can only turn negative if the int counter wraps past Integer.MAX_VALUE; that
            // case is handed to CollectionUtils.throwIndexOverflow.
            if (slot < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            Calendar slotCalendar = (Calendar) item;
            // The container is picked by position alone: slot 0 uses the sun views, 1 the mon
            // views, and so on to 6 for sat. The weekday text inside comes from the calendar, so
            // the sun container can show any weekday.
            switch (slot) {
                case 0:
                    weekScheduleBinding.sunContainer.setVisibility(View.VISIBLE);
                    ImageView sunHeart = weekScheduleBinding.sunHeartIcon;
                    Intrinsics.checkNotNullExpressionValue(sunHeart, "imageViewHeartSun");
                    // The selected state comes from comparing this calendar with first() applied to
                    // all parsed values. The labels use the zone given by timeZoneId.
                    setHeartIcon(sunHeart, Intrinsics.areEqual(CollectionsKt.first(parsedTimes.values()), slotCalendar), showsBestTime);
                    TextView textViewSun = weekScheduleBinding.sunLabel;
                    Intrinsics.checkNotNullExpressionValue(textViewSun, "textViewSun");
                    setDayLabel(textViewSun, slotCalendar, timeZoneId);
                    TextView textViewTimeSun = weekScheduleBinding.sunTime;
                    Intrinsics.checkNotNullExpressionValue(textViewTimeSun, "textViewTimeSun");
                    setTimeLabel(textViewTimeSun, slotCalendar, timeZoneId);
                    break;
                case 1:
                    // Same steps as slot 0 against the mon views; each case differs only in which
                    // container, icon and labels it touches.
                    weekScheduleBinding.monContainer.setVisibility(View.VISIBLE);
                    ImageView monHeart = weekScheduleBinding.monHeartIcon;
                    Intrinsics.checkNotNullExpressionValue(monHeart, "imageViewHeartMon");
                    setHeartIcon(monHeart, Intrinsics.areEqual(CollectionsKt.first(parsedTimes.values()), slotCalendar), showsBestTime);
                    TextView textViewMon = weekScheduleBinding.monLabel;
                    Intrinsics.checkNotNullExpressionValue(textViewMon, "textViewMon");
                    setDayLabel(textViewMon, slotCalendar, timeZoneId);
                    TextView textViewTimeMon = weekScheduleBinding.monTime;
                    Intrinsics.checkNotNullExpressionValue(textViewTimeMon, "textViewTimeMon");
                    setTimeLabel(textViewTimeMon, slotCalendar, timeZoneId);
                    break;
                case 2:
                    weekScheduleBinding.tueContainer.setVisibility(View.VISIBLE);
                    ImageView tueHeart = weekScheduleBinding.tueHeartIcon;
                    Intrinsics.checkNotNullExpressionValue(tueHeart, "imageViewHeartTue");
                    setHeartIcon(tueHeart, Intrinsics.areEqual(CollectionsKt.first(parsedTimes.values()), slotCalendar), showsBestTime);
                    TextView textViewTue = weekScheduleBinding.tueLabel;
                    Intrinsics.checkNotNullExpressionValue(textViewTue, "textViewTue");
                    setDayLabel(textViewTue, slotCalendar, timeZoneId);
                    TextView textViewTimeTue = weekScheduleBinding.tueTime;
                    Intrinsics.checkNotNullExpressionValue(textViewTimeTue, "textViewTimeTue");
                    setTimeLabel(textViewTimeTue, slotCalendar, timeZoneId);
                    break;
                case 3:
                    weekScheduleBinding.wedContainer.setVisibility(View.VISIBLE);
                    ImageView wedHeart = weekScheduleBinding.wedHeartIcon;
                    Intrinsics.checkNotNullExpressionValue(wedHeart, "imageViewHeartWed");
                    setHeartIcon(wedHeart, Intrinsics.areEqual(CollectionsKt.first(parsedTimes.values()), slotCalendar), showsBestTime);
                    TextView textViewWed = weekScheduleBinding.wedLabel;
                    Intrinsics.checkNotNullExpressionValue(textViewWed, "textViewWed");
                    setDayLabel(textViewWed, slotCalendar, timeZoneId);
                    TextView textViewTimeWed = weekScheduleBinding.wedTime;
                    Intrinsics.checkNotNullExpressionValue(textViewTimeWed, "textViewTimeWed");
                    setTimeLabel(textViewTimeWed, slotCalendar, timeZoneId);
                    break;
                case 4:
                    weekScheduleBinding.thuContainer.setVisibility(View.VISIBLE);
                    ImageView thuHeart = weekScheduleBinding.thuHeartIcon;
                    Intrinsics.checkNotNullExpressionValue(thuHeart, "imageViewHeartThu");
                    setHeartIcon(thuHeart, Intrinsics.areEqual(CollectionsKt.first(parsedTimes.values()), slotCalendar), showsBestTime);
                    TextView textViewThu = weekScheduleBinding.thuLabel;
                    Intrinsics.checkNotNullExpressionValue(textViewThu, "textViewThu");
                    setDayLabel(textViewThu, slotCalendar, timeZoneId);
                    TextView textViewTimeThu = weekScheduleBinding.thuTime;
                    Intrinsics.checkNotNullExpressionValue(textViewTimeThu, "textViewTimeThu");
                    setTimeLabel(textViewTimeThu, slotCalendar, timeZoneId);
                    break;
                case 5:
                    weekScheduleBinding.friContainer.setVisibility(View.VISIBLE);
                    ImageView friHeart = weekScheduleBinding.friHeartIcon;
                    Intrinsics.checkNotNullExpressionValue(friHeart, "imageViewHeartFri");
                    setHeartIcon(friHeart, Intrinsics.areEqual(CollectionsKt.first(parsedTimes.values()), slotCalendar), showsBestTime);
                    TextView textViewFri = weekScheduleBinding.friLabel;
                    Intrinsics.checkNotNullExpressionValue(textViewFri, "textViewFri");
                    setDayLabel(textViewFri, slotCalendar, timeZoneId);
                    TextView textViewTimeFri = weekScheduleBinding.friTime;
                    Intrinsics.checkNotNullExpressionValue(textViewTimeFri, "textViewTimeFri");
                    setTimeLabel(textViewTimeFri, slotCalendar, timeZoneId);
                    break;
                case 6:
                    weekScheduleBinding.satContainer.setVisibility(View.VISIBLE);
                    ImageView satHeart = weekScheduleBinding.satHeartIcon;
                    Intrinsics.checkNotNullExpressionValue(satHeart, "imageViewHeartSat");
                    setHeartIcon(satHeart, Intrinsics.areEqual(CollectionsKt.first(parsedTimes.values()), slotCalendar), showsBestTime);
                    TextView textViewSat = weekScheduleBinding.satLabel;
                    Intrinsics.checkNotNullExpressionValue(textViewSat, "textViewSat");
                    setDayLabel(textViewSat, slotCalendar, timeZoneId);
                    TextView textViewTimeSat = weekScheduleBinding.satTime;
                    Intrinsics.checkNotNullExpressionValue(textViewTimeSat, "textViewTimeSat");
                    setTimeLabel(textViewTimeSat, slotCalendar, timeZoneId);
                    break;
            }
            // Advancing after the switch keeps slot in step with the iteration, including
            // positions past 6 that match no case.
            slot = nextSlot;
        }
    }
}
