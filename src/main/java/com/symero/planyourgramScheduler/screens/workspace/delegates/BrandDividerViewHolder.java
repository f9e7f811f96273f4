/*
 * Holds a divider row whose item view is the binding's icon view; it has no state to rebind.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IconOnlyBinding;

public final class BrandDividerViewHolder extends RecyclerView.ViewHolder {
    public BrandDividerViewHolder(IconOnlyBinding binding) {
        super(binding.icon);
    }
}
