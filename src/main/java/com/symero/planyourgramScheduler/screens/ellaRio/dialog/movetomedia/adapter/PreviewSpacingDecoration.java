/*
 * Sets the item offsets for a list. Every item gets left spacing and a fixed top offset. Each item
 * also gets right spacing unless its view type equals the hash code of the
 * MoveToMediaCollectionEvent instance.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import mediaCollectionModels.MoveToMediaCollectionEvent;

public final class PreviewSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing = com.bumptech.glide.c_2.k(20);

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int i;
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // This can be RecyclerView.NO_POSITION for a view being removed. If the adapter lookup
        // then throws, the catch leaves the offsets as RecyclerView passed them in, which
        // RecyclerView zeroes before this call.
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        try {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                i = adapter.getItemViewType(childAdapterPosition);
            } else {
                i = -1;
            }
            // Items of the event view type get no right spacing
            if (i != MoveToMediaCollectionEvent.INSTANCE.hashCode()) {
                rect.right = this.spacing;
            } else {
                rect.right = 0;
            }
            rect.left = this.spacing;
            rect.top = com.bumptech.glide.c_2.k(13);
        } catch (Exception unused) {
        }
    }
}
