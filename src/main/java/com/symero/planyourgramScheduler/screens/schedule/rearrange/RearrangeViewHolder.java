/*
 * Holds one row of the rearrange list. It keeps the row's view binding, whose root becomes the
 * holder's itemView, and the RearrangeAdapter passed in at creation.
 */
package com.symero.planyourgramScheduler.screens.schedule.rearrange;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.databinding.ListImageRearrangeBinding;

public final class RearrangeViewHolder extends RecyclerView.ViewHolder {
    public final ListImageRearrangeBinding binding;
    public final RearrangeAdapter owner;

    public RearrangeViewHolder(RearrangeAdapter rearrangeAdapter, ListImageRearrangeBinding listImageRearrangeBinding) {
        // The root is the row's FrameLayout.
        super(listImageRearrangeBinding.root);
        this.owner = rearrangeAdapter;
        this.binding = listImageRearrangeBinding;
    }
}
