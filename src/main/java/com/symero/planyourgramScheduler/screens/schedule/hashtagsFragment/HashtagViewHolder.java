/*
 * Holds one inflated hashtag row's view binding and the adapter that created it; the binding's
 * layoutRoot is the item view, and binding reads the adapter's fields through this holder.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PostSortBinding;

public final class HashtagViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType;
    public final HashtagTagsAdapter adapter;
    public final PostSortBinding binding;

    static {
        viewType = 0;
    }

    public HashtagViewHolder(HashtagTagsAdapter hashtagTagsAdapter, PostSortBinding postSortBinding) {
        super(postSortBinding.layoutRoot);
        this.adapter = hashtagTagsAdapter;
        this.binding = postSortBinding;
    }
}
