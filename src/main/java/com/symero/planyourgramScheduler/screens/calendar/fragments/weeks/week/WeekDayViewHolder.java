/*
 * View holder for one day row of the week list. initList fills one horizontal strip for a single
 * container type. It filters the day's photos to that type, sorts them by scheduled order, and
 * hands them to a new CalendarPhotoAdapter. It then attaches a photo-click handler and an
 * add-click handler, both built from the owning adapter, the type and, for adding, the row's
 * calendar day.
 */
package com.symero.planyourgramScheduler.screens.calendar.fragments.weeks.week;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.screens.calendar.CalendarPhotoAdapter;

import app.databinding.ItemBinding;
import mediafilter.FilterByTypeKt;

import java.util.Calendar;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class WeekDayViewHolder extends RecyclerView.ViewHolder {
    public final WeekDaysAdapter adapter;
    public final ItemBinding binding;

    public WeekDayViewHolder(WeekDaysAdapter weekDaysAdapter, ItemBinding itemBinding) {
        // The row root must be a LinearLayout, and onCreateViewHolder builds the binding from
        // exactly such a root.
        super((LinearLayout) itemBinding.rootView);
        this.adapter = weekDaysAdapter;
        this.binding = itemBinding;
    }

    public final void initList(RecyclerView recyclerView, ContainerType containerType, List list, Calendar calendar) {
        recyclerView.setVisibility(View.VISIBLE);
        // Orientation 0 is horizontal, and false keeps the normal item order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.itemView.getContext(), 0, false));
        // A new adapter is created on every bind, so a recycled row carries no photos or handlers
        // over from its previous day.
        CalendarPhotoAdapter calendarPhotoAdapter = new CalendarPhotoAdapter(containerType);
        // The platform comes from the outer adapter's label field, not from its currentPlatform.
        calendarPhotoAdapter.setPlatform(this.adapter.label);
        calendarPhotoAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(calendarPhotoAdapter);
        List filtered = FilterByTypeKt.filterByType(list, containerType);
        // Filtering happens before sorting, so only items of this container type reach the strip.
        calendarPhotoAdapter.setPhotos(CollectionsKt.sortedWith(filtered, FilterByTypeKt.getScheduledOrder()));
        calendarPhotoAdapter.notifyDataSetChanged();
        ReelClickHandler photoClick = new ReelClickHandler(this.adapter, containerType);
        calendarPhotoAdapter.setOnPhotoClick(photoClick);
        DayClickHandler addClick = new DayClickHandler(this.adapter, calendar, containerType);
        calendarPhotoAdapter.setOnAddClick(addClick);
    }
}
