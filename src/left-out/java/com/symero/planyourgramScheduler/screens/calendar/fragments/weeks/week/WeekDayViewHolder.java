package com.symero.planyourgramScheduler.screens.calendar.fragments.weeks.week;

import android.widget.LinearLayout;

import androidx.compose.ui.node.k_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p2_2;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.screens.calendar.CalendarPhotoAdapter;

import app.databinding.ItemBinding;
import filters.collectionUtils;

import java.util.Calendar;
import java.util.List;

import kotlin.collections.x_2;

/**
 * Holds one day row and fills its horizontal photo lists, one per container type, from that day's
 * photos.
 */
public final class WeekDayViewHolder extends p2_2 {
    public final WeekDaysAdapter adapter;
    public final ItemBinding binding;

    public WeekDayViewHolder(WeekDaysAdapter weekDaysAdapter, ItemBinding itemBinding) {
        super((LinearLayout) itemBinding.rootView);
        this.adapter = weekDaysAdapter;
        this.binding = itemBinding;
    }

    /**
     * Makes the list visible and gives it a new horizontal adapter on every call, so rebinding a
     * recycled row never keeps the previous day's adapter or callbacks.
     */
    public final void initList(RecyclerView recyclerView, ContainerType containerType, List list, Calendar calendar) {
        recyclerView.setVisibility(0);
        this.itemView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(0, false));
        CalendarPhotoAdapter calendarPhotoAdapter = new CalendarPhotoAdapter(containerType);
        calendarPhotoAdapter.platform = this.adapter.label;
        calendarPhotoAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(calendarPhotoAdapter);
        // Only photos of the requested container type go into this list; the same day list is
        // passed once per type.
        List filtered = collectionUtils.filterByType(list, containerType);
        calendarPhotoAdapter.photos = x_2.a1(filtered, new k_2(21));
        calendarPhotoAdapter.notifyDataSetChanged();
        // The click handlers capture this day's calendar and type so an add action creates content
        // for the right day and slot.
        DayOfWeekAdapter$ViewHolder$initList$1 photoClick = new DayOfWeekAdapter$ViewHolder$initList$1(this.adapter, containerType);
        calendarPhotoAdapter.onPhotoClick = photoClick;
        DayOfWeekAdapter$ViewHolder$initList$2 addClick = new DayOfWeekAdapter$ViewHolder$initList$2(this.adapter, calendar, containerType);
        calendarPhotoAdapter.onAddClick = addClick;
    }
}
