/*
 * Wraps a two-text binding and passes its firstText view to RecyclerView as the row's item view.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyTemplates;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TwoTextBinding2;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public final TwoTextBinding2 binding;

    public PlaceholderViewHolder(TwoTextBinding2 binding) {
        super(binding.firstText);
        this.binding = binding;
    }
}
