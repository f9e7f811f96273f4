/*
 * Lists the seven days of one week as rows. Every row shows the date and a posts strip. When
 * UserAccountKt.isInstagramOrNude accepts currentPlatform, the row also shows story and reel
 * strips. The days are fixed in the constructor. setMediaContainers then sorts the given
 * containers into those days and rebuilds photosPerDay in the same order. Binding reads days and
 * photosPerDay at the same index, so setMediaContainers must run before any row binds. Until then
 * photosPerDay is empty and the lookup throws.
 */
package com.symero.planyourgramScheduler.screens.calendar.fragments.weeks.week;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.mappers.ToPhotoMapper;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.media.MediaContainer;
import com.symero.planyourgramScheduler.data.model.user.UserAccountKt;

import kotlin.jvm.functions.Function2;

import app.databinding.ItemBinding;
import androidx.viewbinding.ViewBindings;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class WeekDaysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read on every bind to decide whether the story and reel sections appear.
     */
    public String currentPlatform;
    /**
     * Click callbacks stored for the owning screen. They are not invoked anywhere in this class.
     */
    public Function2<ContainerType, Calendar, kotlin.Unit> onPostClick;
    public Function2<com.symero.planyourgramScheduler.screens.models.Photo, ContainerType, kotlin.Unit> onReelClick;
    /**
     * Seven separate Calendar instances; index 0 is the start day.
     */
    public final ArrayList<Calendar> days;
    public final String label;
    /**
     * After setMediaContainers this list runs parallel to days, one photo list per day at the same
     * index.
     */
    public final ArrayList<List> photosPerDay;

    public WeekDaysAdapter(Calendar startCalendar, String label) {
        this.label = label;
        this.photosPerDay = new ArrayList<>();
        this.days = new ArrayList<>();
        // Each day is a fresh copy of the start time, so the rows share no Calendar objects and
        // each keeps the start's time of day. Adding to field 7, DAY_OF_WEEK, moves by whole days.
        // An offset of 6 is therefore the sixth day after the start.
        for (int dayOffset = 0; dayOffset < 7; dayOffset++) {
            Calendar day = Calendar.getInstance();
            day.setTime(startCalendar.getTime());
            day.add(7, dayOffset);
            this.days.add(day);
        }
    }

    public final void setMediaContainers(List<MediaContainer> mediaContainers) {
        // Clearing first keeps exactly seven entries in step with days, however often the method
        // is called.
        this.photosPerDay.clear();
        for (Calendar calendar : this.days) {
            ArrayList dayContainers = new ArrayList();
            for (Object containerItem : mediaContainers) {
                MediaContainer mediaContainer = (MediaContainer) containerItem;
                // Every container is checked against every day, so n containers cost 7n
                // comparisons. A container whose scheduled calendar is null matches no day and is
                // dropped.
                Calendar scheduledForCalendar = mediaContainer.getScheduledForCalendar();
                boolean sameDay = false;
                // same year and same day of year
                if (scheduledForCalendar != null && scheduledForCalendar.get(1) == calendar.get(1)) {
                    Calendar scheduledDay = mediaContainer.getScheduledForCalendar();
                    // Field 1 is YEAR and field 6 is DAY_OF_YEAR, so time of day is ignored. Items
                    // at 00:10 and at 23:30 on the same day both land in that row.
                    if (scheduledDay != null && scheduledDay.get(6) == calendar.get(6)) {
                        sameDay = true;
                    }
                }
                if (sameDay) {
                    dayContainers.add(containerItem);
                }
            }
            // Mapping happens per day, so the photo list's position in photosPerDay equals its
            // day's index.
            List photos = ToPhotoMapper.INSTANCE.mediaContainersToPhotoMapper(dayContainers);
            this.photosPerDay.add(photos);
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.days.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WeekDayViewHolder weekDayViewHolder = (WeekDayViewHolder) viewHolder;
        Calendar calendar = this.days.get(position);
        List dayPhotos = this.photosPerDay.get(position);
        // A new formatter is built for each bind. The fixed English locale keeps the weekday and
        // month names in English whatever the device language.
        DateFormat format = new SimpleDateFormat("EEEE - MMMM d, yyyy", Locale.ENGLISH);
        ItemBinding binding = weekDayViewHolder.binding;
        ((TextView) binding.textViewDate).setText(format.format(calendar.getTime()));
        RecyclerView recyclerViewPosts = (RecyclerView) binding.recyclerViewPosts;
        // The posts strip is filled for every platform.
        weekDayViewHolder.initList(recyclerViewPosts, ContainerType.POST, dayPhotos, calendar);
        boolean instagramOrNude = UserAccountKt.isInstagramOrNude(weekDayViewHolder.adapter.currentPlatform);
        RecyclerView recyclerViewReels = (RecyclerView) binding.recyclerViewReels;
        // Both strips and both headers follow the same flag, so stories and reels are shown or
        // hidden together.
        recyclerViewReels.setVisibility(instagramOrNude ? View.VISIBLE : View.GONE);
        View textViewReels = (TextView) binding.textViewReels;
        textViewReels.setVisibility(instagramOrNude ? View.VISIBLE : View.GONE);
        RecyclerView recyclerViewStories = (RecyclerView) binding.recyclerViewStories;
        recyclerViewStories.setVisibility(instagramOrNude ? View.VISIBLE : View.GONE);
        View textViewStories = (TextView) binding.textViewStories;
        textViewStories.setVisibility(!instagramOrNude ? View.GONE : View.VISIBLE);
        // Hidden strips are not refilled. A recycled row keeps their old adapter, but they stay
        // invisible.
        if (instagramOrNude) {
            weekDayViewHolder.initList(recyclerViewStories, ContainerType.STORY, dayPhotos, calendar);
            weekDayViewHolder.initList(recyclerViewReels, ContainerType.REEL, dayPhotos, calendar);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_day_of_week against the parent for layout parameters without attaching it,
        // because the RecyclerView attaches rows itself.
        View view = c_2.l(parent).inflate(R.layout.item_day_of_week, parent, false);
        // missingId always holds the id being looked up next. If any lookup returns null, the
        // exception names the first missing child in this order: the posts, reels and stories
        // lists, then the date, posts, reels and stories labels.
        int missingId = R.id.recycler_view_posts;
        RecyclerView recyclerViewPosts = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view_posts);
        if (recyclerViewPosts != null) {
            missingId = R.id.recycler_view_reels;
            RecyclerView recyclerViewReels = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view_reels);
            if (recyclerViewReels != null) {
                missingId = R.id.recycler_view_stories;
                RecyclerView recyclerViewStories = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view_stories);
                if (recyclerViewStories != null) {
                    missingId = R.id.text_view_date;
                    TextView textViewDate = (TextView) ViewBindings.findChildViewById(view, R.id.text_view_date);
                    if (textViewDate != null) {
                        missingId = R.id.text_view_posts;
                        TextView textViewPosts = (TextView) ViewBindings.findChildViewById(view, R.id.text_view_posts);
                        if (textViewPosts != null) {
                            missingId = R.id.text_view_reels;
                            TextView textViewReels = (TextView) ViewBindings.findChildViewById(view, R.id.text_view_reels);
                            if (textViewReels != null) {
                                missingId = R.id.text_view_stories;
                                TextView textViewStories = (TextView) ViewBindings.findChildViewById(view, R.id.text_view_stories);
                                if (textViewStories != null) {
                                    // The layout root must be a LinearLayout, or this cast throws.
                                    LinearLayout layout = (LinearLayout) view;
                                    ItemBinding itemBinding = new ItemBinding(layout, recyclerViewPosts, recyclerViewReels,
                                            recyclerViewStories, textViewDate, textViewPosts, textViewReels, textViewStories);
                                    return new WeekDayViewHolder(this, itemBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // Fails fast with the resource name of the missing view instead of returning a half-built
        // holder.
        throw new NullPointerException(message);
    }
}
