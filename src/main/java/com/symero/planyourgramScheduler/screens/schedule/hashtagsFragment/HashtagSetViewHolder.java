/*
 * Holds one programmatically built set row and the adapter that created it, so binding can read
 * the adapter's flags and callbacks through the holder.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

import androidx.recyclerview.widget.RecyclerView;

public final class HashtagSetViewHolder extends RecyclerView.ViewHolder {
    /**
     * Constant 0; the adapter ignores view types.
     */
    public static final int viewType;
    public final HashtagSetsAdapter adapter;
    public final HashTagSetListItemView row;

    static {
        viewType = 0;
    }

    public HashtagSetViewHolder(HashtagSetsAdapter hashtagSetsAdapter, HashTagSetListItemView hashtagSetListItemView) {
        super(hashtagSetListItemView);
        this.adapter = hashtagSetsAdapter;
        this.row = hashtagSetListItemView;
    }
}
