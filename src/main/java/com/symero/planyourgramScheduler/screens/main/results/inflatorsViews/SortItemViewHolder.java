/*
 * Row holder for the sort list: it wraps one PostSortBinding, uses its frame root as the item
 * view, and keeps the SortStoriesAdapter passed in so row code can reach the adapter.
 */
package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PostSortBinding;

import ui.results.SortStoriesAdapter;

public final class SortItemViewHolder extends RecyclerView.ViewHolder {
    public final SortStoriesAdapter adapter;
    public final PostSortBinding binding;

    public SortItemViewHolder(SortStoriesAdapter adapter, PostSortBinding postSortBinding) {
        super(postSortBinding.getFrameRoot());
        this.adapter = adapter;
        this.binding = postSortBinding;
    }
}
