/*
 * Row holder for the media container list that keeps the row's binding and a click callback.
 * bindSelectorType shows at most one of two schedule badges, depending on the card's selector
 * type.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.CardSelectorType;

import app.databinding.StrategyItemBinding;

public final class MediaCollectionViewHolder extends RecyclerView.ViewHolder {
    public final StrategyItemBinding binding;
    public final MediaCollectionSelectListener callback;
    public static final int DEFAULT_VIEW_TYPE = 0;

    public MediaCollectionViewHolder(StrategyItemBinding binding, final MediaCollectionSelectListener callback) {
        super(binding.rootView);
        this.binding = binding;
        this.callback = callback;
    }

    /**
     * Scheduled shows only imgScheduled, and ScheduledExpired shows only imgScheduledExpired. Any
     * other type hides both badges, so a recycled row never keeps a badge left over from its
     * previous item.
     */
    public void bindSelectorType(CardSelectorType cardSelectorType) {
        ImageView scheduledBadge = (ImageView) binding.imgScheduled;
        boolean pinned = (cardSelectorType == CardSelectorType.Scheduled);
        scheduledBadge.setVisibility(pinned ? View.VISIBLE : View.GONE);

        ImageView expiredBadge = (ImageView) binding.imgScheduledExpired;
        boolean mediaUploaded = (cardSelectorType == CardSelectorType.ScheduledExpired);
        expiredBadge.setVisibility(mediaUploaded ? View.VISIBLE : View.GONE);
    }
}
