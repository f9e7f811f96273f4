/*
 * Holds one chart card binding for a RecyclerView row, together with a reference to the owning
 * StrategyAdapter; the binding's root view becomes the holder's itemView.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ChartCardBinding;

public final class PageViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_PAGE = 0;

    public final StrategyAdapter adapter;

    public final ChartCardBinding binding;

    public PageViewHolder(StrategyAdapter adapter, ChartCardBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
