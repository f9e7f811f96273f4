/*
 * Queried by the touch callback for drag, swipe and per-item locks; receives drag positions, item
 * y and the drag's end.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid;

import androidx.recyclerview.widget.RecyclerView;

public interface GridDragCallback {

    boolean isDragEnabled();
    boolean isSwipeEnabled();
    boolean isItemLocked(RecyclerView.ViewHolder itemViewHolder);

    void setDragFromPosition(int position);
    void setDragToPosition(int position);

    void onItemYChanged(int y);
    void onDragFinished();
}
