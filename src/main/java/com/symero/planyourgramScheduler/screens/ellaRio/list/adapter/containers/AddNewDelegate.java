/*
 * Delegate that draws each CollectionHeaderItem as an add-media tile of view type ADD_NEW.
 * createViewHolder inflates item_container_add_media and wraps its root in a PairViewBinding and
 * an AddMediaViewHolder that carries this delegate's listener. bindViewHolder then attaches a
 * click dispatcher built from that holder and the bound item.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections.CollectionActionListener;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate;
import com.symero.planyourgramScheduler.widgets.FixedAspectRatioFrameLayout;

import app.databinding.PairViewBinding;

import ui.collection.CollectionHeaderItem;

import app.grid.ClickDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class AddNewDelegate extends ItemDelegate {
    public final CollectionActionListener callback;

    public AddNewDelegate(CollectionActionListener collectionActionListener1) {
        this.callback = collectionActionListener1;
    }

    @Override
    public final int getViewType() {
        return com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers.ViewTypes.ADD_NEW.ordinal();
    }

    @Override
    public final boolean isForItem(DelegateItem delegateItem) {
        Intrinsics.checkNotNullParameter(delegateItem, "item");
        // Only header items match, so each CollectionHeaderItem in the list is drawn as the add
        // tile.
        return (delegateItem instanceof CollectionHeaderItem);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder AddMediaViewHolder, DelegateItem delegateItem) {
        // Both casts assume the adapter paired this delegate's own holder with a header item, as
        // isForItem and createViewHolder arrange.
        AddMediaViewHolder viewHolder = (AddMediaViewHolder) AddMediaViewHolder;
        CollectionHeaderItem item = (CollectionHeaderItem) delegateItem;
        Intrinsics.checkNotNullParameter(AddMediaViewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(delegateItem, "item");
        ((FixedAspectRatioFrameLayout) viewHolder.binding.secondView).setOnClickListener(new ClickDispatcher(9, viewHolder, item));
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View rootView = com.bumptech.glide.c_2.l(viewGroup).inflate(R.layout.item_container_add_media, viewGroup, false);
        // A null root is reported as a NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root must be a FixedAspectRatioFrameLayout. The same view fills both
        // binding slots, and the holder uses the second one as its item view.
        FixedAspectRatioFrameLayout frameLayout = (FixedAspectRatioFrameLayout) rootView;
        return new AddMediaViewHolder(new PairViewBinding(frameLayout, frameLayout), this.callback);
    }
}
