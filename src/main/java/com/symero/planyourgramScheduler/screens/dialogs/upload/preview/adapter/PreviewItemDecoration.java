/*
 * Spaces preview items: each item after the first gets a left offset from k(8), and the last one
 * also gets a right offset from k(16).
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload.preview.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PreviewItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // The first item gets no spacing; the last one also gets trailing spacing
        if (childAdapterPosition != 0) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            boolean isLast = false;
            if (adapter != null && childAdapterPosition == adapter.getItemCount() - 1) {
                isLast = true;
            }
            if (isLast) {
                outRect.left = com.bumptech.glide.c_2.k(8);
                outRect.right = com.bumptech.glide.c_2.k(16);
                return;
            }
            outRect.left = com.bumptech.glide.c_2.k(8);
        }
    }
}
