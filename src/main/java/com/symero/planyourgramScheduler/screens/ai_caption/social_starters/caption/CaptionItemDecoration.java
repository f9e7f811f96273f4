/*
 * RecyclerView asks getItemOffsets for each child's spacing, and the answer depends only on the
 * child's adapter position and the item count.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.social_starters.caption;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adds spacing above every item except the first one and below the last one.
 */
public final class CaptionItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        // A view without an adapter position gives -1, which gets no top offset and gets a bottom
        // offset only when the count is 0.
        int position = parent.getChildAdapterPosition(view);
        if (position > 0) {
            outRect.top = com.bumptech.glide.c_2.k(12);
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : parent.getChildCount();
        int last = itemCount - 1;
        // With 5 items, last is 4, so only position 4 gets a bottom offset and every other child
        // gets 0.
        outRect.bottom = position == last ? com.bumptech.glide.c_2.k(12) : 0;
    }
}
