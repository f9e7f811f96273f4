/*
 * Holds one strategy row's binding together with the StrategyAdapter that owns it, so row views
 * and their clicks can reach that adapter's callbacks.
 */
package com.symero.planyourgramScheduler.screens.main.strategies;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListItemStrategyBinding;

public final class StrategyViewHolder extends RecyclerView.ViewHolder {

    /**
     * Single view type 0, set in the static block below.
     */
    public static final int VIEW_TYPE;
    public final StrategyAdapter owner;
    public final ListItemStrategyBinding binding;

    static {
        VIEW_TYPE = 0;
    }

    public StrategyViewHolder(StrategyAdapter owner, ListItemStrategyBinding binding) {
        super(binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }
}
