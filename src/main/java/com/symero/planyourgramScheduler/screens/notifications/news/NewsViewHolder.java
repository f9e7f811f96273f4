/*
 * Row holder for a news item that keeps the inflated binding, whose layoutRoot is the item view,
 * and the click handler. NewsAdapter fills the image and text views from this binding and attaches
 * the click listener on each bind.
 */
package com.symero.planyourgramScheduler.screens.notifications.news;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StoryCountBinding;

import handlers.ItemClickHandler;
import kotlin.jvm.internal.Intrinsics;

public final class NewsViewHolder extends RecyclerView.ViewHolder {

    public final ItemClickHandler onItemClick;

    public static final int DEFAULT_VIEW_TYPE = 0;

    public final StoryCountBinding binding;

    public NewsViewHolder(StoryCountBinding binding, ItemClickHandler onItemClick) {
        // layoutRoot is the item's root, so it becomes itemView; the click handler must be
        // non-null.
        super((LinearLayout) binding.layoutRoot);
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
