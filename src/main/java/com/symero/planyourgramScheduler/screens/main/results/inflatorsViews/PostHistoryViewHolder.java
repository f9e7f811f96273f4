/*
 * Row holder whose item view is the frame root of a PostSortBinding; it keeps that binding and the
 * given SortStoriesAdapter as fields.
 */
package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PostSortBinding;

import ui.results.SortStoriesAdapter;

public final class PostHistoryViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 0;
    public final SortStoriesAdapter adapter;
    public final PostSortBinding binding;

    public PostHistoryViewHolder(SortStoriesAdapter adapter, PostSortBinding postSortBinding) {
        super(postSortBinding.getFrameRoot());
        this.adapter = adapter;
        this.binding = postSortBinding;
    }
}
