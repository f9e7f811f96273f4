/*
 * Pads a RecyclerView on the left and right so that one item as tall as the list sits centred in
 * the width of the watched view. It does this on the first global layout in which that view has a
 * nonzero size, then unregisters itself. The fillWidth flag picks the item shape: a square whose
 * side is the list height, or a 9:16 item.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import viewutils.ViewSizes;
import kotlin.jvm.internal.Intrinsics;

public final class AspectRatioPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final RecyclerView recyclerView;
    public final boolean fillWidth;

    public AspectRatioPaddingListener(RecyclerView view, RecyclerView recyclerView, boolean fillWidth) {
        this.view = view;
        this.recyclerView = recyclerView;
        this.fillWidth = fillWidth;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        View view = this.view;
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        // Before the first real layout the measured size is zero. Returning here keeps the
        // listener registered, so a later layout pass tries again.
        if (measuredWidth <= 0 || measuredHeight <= 0) {
            return;
        }
        // The listener is removed before the padding is computed, so the padding is set only once
        // even when later layouts fire.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int measuredWidth2 = view.getMeasuredWidth();
        view.getMeasuredHeight();
        RecyclerView recyclerView = this.recyclerView;
        Intrinsics.checkNotNull(recyclerView);
        int height = ViewSizes.heightOf(recyclerView);
        int padding;
        if (this.fillWidth) {
            // This centres a square item whose side equals the list height. The integer division
            // drops any odd pixel.
            padding = (measuredWidth2 - height) / 2;
        }
        else {
            // Center an item with a 9:16 aspect ratio
            int itemWidth = (height * 9) / 16;
            // For example, a width of 1080 and a height of 1600 give an itemWidth of 900 and a
            // padding of 90 on each side.
            padding = (measuredWidth2 - itemWidth) / 2;
        }
        recyclerView.setPadding(padding, 0, padding, 0);
    }
}
