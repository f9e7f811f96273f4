/*
 * Holds one suggestion row: the binding gives access to its views, and the adapter reference lets
 * a click reach the adapter's listener. The row view is the binding's root.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ThreeViewsBinding;

public final class SuggestionViewHolder extends RecyclerView.ViewHolder {
    public final SuggestionsAdapter adapter;
    public final ThreeViewsBinding binding;

    public SuggestionViewHolder(SuggestionsAdapter adapter, ThreeViewsBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
