/*
 * Delegate that draws each LoadMoreItem as a progress-bar row of view type LOADING.
 * createViewHolder inflates ProgressBarMediaBinding and gives the holder this delegate's callback.
 * bindViewHolder then calls that callback's retry() each time the row is bound, so the owner is
 * asked to load again whenever the row is bound or rebound.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections.CollectionActionListener;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate;

import app.databinding.ProgressBarMediaBinding;

import ui.collection.LoadMoreItem;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingDelegate extends ItemDelegate {
    public final LoadingCallback callback;

    /**
     * CollectionActionListener is assignable to LoadingCallback, so the collection listener
     * doubles as the retry target.
     */
    public LoadingDelegate(CollectionActionListener callback) {
        this.callback = callback;
    }

    @Override
    public final int getViewType() {
        return ViewTypes.LOADING.ordinal();
    }

    @Override
    public final boolean isForItem(DelegateItem delegateItem) {
        Intrinsics.checkNotNullParameter(delegateItem, "item");
        return (delegateItem instanceof LoadMoreItem);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder LoadingViewHolder, DelegateItem delegateItem) {
        LoadingViewHolder viewHolder = (LoadingViewHolder) LoadingViewHolder;
        LoadMoreItem item = (LoadMoreItem) delegateItem;
        Intrinsics.checkNotNullParameter(LoadingViewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(delegateItem, "item");
        // retry runs once per bind, including rebinds of a recycled holder, so it can fire more
        // than once while the row stays in the list.
        viewHolder.callback.retry();
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new LoadingViewHolder(ProgressBarMediaBinding.inflate(com.bumptech.glide.c_2.l(viewGroup), viewGroup), this.callback);
    }
}
