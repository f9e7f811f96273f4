/*
 * Wraps one inflated photo item binding as a RecyclerView row, and keeps the ReplyGridAdapter
 * passed in next to it.
 */
package com.symero.planyourgramScheduler.screens.reply.list.grid;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemIgPhotoBinding;

public final class GridViewHolder extends RecyclerView.ViewHolder {

    /**
     * View type code for this holder; zero is also what RecyclerView's default getItemViewType
     * returns.
     */
    public static final int DEFAULT_VIEW_TYPE = 0;

    public final ReplyGridAdapter viewModel;
    public final ItemIgPhotoBinding binding;

    public GridViewHolder(ReplyGridAdapter viewModel, ItemIgPhotoBinding binding) {
        // The binding's root view becomes the item view that RecyclerView measures and recycles.
        super(binding.getRoot());
        this.viewModel = viewModel;
        this.binding = binding;
    }
}
