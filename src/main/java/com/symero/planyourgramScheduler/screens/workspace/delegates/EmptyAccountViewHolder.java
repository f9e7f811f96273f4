/*
 * Keeps the delegate so bind code can reach its lifecycle, and the binding whose root layout
 * becomes the item view; it holds no other state.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StoryCountBinding;

public final class EmptyAccountViewHolder extends RecyclerView.ViewHolder {
	public final EmptyAccountAdapterDelegate adapterDelegate;
	public final StoryCountBinding binding;

    public EmptyAccountViewHolder(EmptyAccountAdapterDelegate adapterDelegate, StoryCountBinding binding) {
        super(binding.layoutRoot);
        this.adapterDelegate = adapterDelegate;
        this.binding = binding;
    }
}
