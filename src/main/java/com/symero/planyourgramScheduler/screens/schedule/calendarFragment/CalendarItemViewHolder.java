/*
 * A RecyclerView holder that keeps a TimeSlotAdapter reference next to the item view it passes to
 * the base class. It adds no binding logic of its own.
 */
package com.symero.planyourgramScheduler.screens.schedule.calendarFragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CalendarItemViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 0;
    public final TimeSlotAdapter adapter;

    public CalendarItemViewHolder(TimeSlotAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
