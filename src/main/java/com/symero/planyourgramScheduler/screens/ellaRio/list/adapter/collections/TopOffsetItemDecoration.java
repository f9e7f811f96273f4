/*
 * Gives every item in the RecyclerView a top offset of c_2.k(16) and leaves its other offsets as
 * RecyclerView passes them.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;

public final class TopOffsetItemDecoration extends RecyclerView.ItemDecoration {
    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        rect.top = c_2.k(16);
    }
}
