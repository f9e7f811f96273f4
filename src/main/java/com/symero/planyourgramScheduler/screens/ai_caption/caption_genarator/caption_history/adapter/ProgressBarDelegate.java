/*
 * Delegate for the trailing progress row that CaptionHistoryViewData adds while pages remain. It
 * matches ProgressItem, inflates the progress bar layout and uses binding as the paging trigger.
 * Each time the row is bound, the fragment is asked to load the next page. RecyclerView binds the
 * row as the end of the list comes near, so scrolling there starts each following page.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProgressBarMediaBinding;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.CaptionHistoryFragment;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate;

import app.captions.ProgressItem;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressBarDelegate extends ItemDelegate {
    public final LoadMoreCallback callback;

    public ProgressBarDelegate(CaptionHistoryFragment callback) {
        super();
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    public final int getViewType() {
        return R.layout.view_holder_progress_bar_media;
    }

    public final boolean isForItem(DelegateItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item instanceof ProgressItem;
    }

    /**
     * Nothing is read from the item; the only effect is the page request, and each rebind of the
     * row asks again.
     */
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, DelegateItem delegateItem) {
        ProgressBarViewHolder progressBarViewHolder = (ProgressBarViewHolder) viewHolder;
        ProgressItem progressItem = (ProgressItem) delegateItem;
        Intrinsics.checkNotNullParameter(progressBarViewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(progressItem, "item");
        ((CaptionHistoryFragment) progressBarViewHolder.callback).loadNextPage();
    }

    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LoadMoreCallback callback = this.callback;
        LayoutInflater parentInflater = com.bumptech.glide.c_2.l(parent);
        ProgressBarMediaBinding binding = ProgressBarMediaBinding.inflate(parentInflater, parent);
        return new ProgressBarViewHolder(binding, callback);
    }
}
