package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PostSortBinding;

/**
 * Holds one row's binding for the story result list.
 */
public final class StoryResultViewHolder extends RecyclerView.ViewHolder {

    /**
     * Always zero; this holder is the only view type.
     */
    public static final int VIEW_TYPE;
    public final PostSortBinding binding;

    static {
        VIEW_TYPE = 0;
    }

    public StoryResultViewHolder(PostSortBinding binding) {
        super(binding.getFrame());
        this.binding = binding;
    }
}
