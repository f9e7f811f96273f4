/*
 * Maps a touch's x and y to the row under it, then to that row's adapter position, then to the tag
 * string at that position in the holder's adapter items; the returned ItemDetails carries that
 * string as its key.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The tag under a touch of a set row's tag list, for the row's selection tracker: the tag's name is its key.
 */
public final class HashtagTouchResolver extends ItemDetailsLookup<String> {
    public final RecyclerView recyclerView;

    public HashtagTouchResolver(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public ItemDetails<String> getItemDetails(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child == null) {
            // Null here and below tells the selection tracker that no item lies under the touch.
            return null;
        }
        // The cast requires every child of this list to be a HashtagViewHolder.
        HashtagViewHolder holder = (HashtagViewHolder) recyclerView.getChildViewHolder(child);
        int position = holder.getAbsoluteAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return null;
        }
        String tag = holder.adapter.items.get(position);
        return new ItemDetails<String>() {
            @Override
            public String getSelectionKey() {
                return tag;
            }
        };
    }
}
