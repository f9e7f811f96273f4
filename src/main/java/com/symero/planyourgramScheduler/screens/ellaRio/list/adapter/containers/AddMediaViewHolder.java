/*
 * View holder for the add-media tile, created by AddNewDelegate. It keeps the pair binding and the
 * collection listener, and the delegate hands the whole holder to the tile's click dispatcher on
 * every bind.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.containers;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections.CollectionActionListener;
import com.symero.planyourgramScheduler.widgets.FixedAspectRatioFrameLayout;

import app.databinding.PairViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AddMediaViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE = 0;
    public final PairViewBinding binding;
    public final CollectionActionListener callback;

    public AddMediaViewHolder(PairViewBinding pairViewBinding1, CollectionActionListener collectionActionListener1) {
        // The item view is the binding's secondView, which must be a FixedAspectRatioFrameLayout
        // or this cast throws.
        super((FixedAspectRatioFrameLayout) pairViewBinding1.secondView);
        Intrinsics.checkNotNullParameter(collectionActionListener1, "callback");
        this.binding = pairViewBinding1;
        this.callback = collectionActionListener1;
    }

}
