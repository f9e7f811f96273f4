/*
 * Keeps one platform row's binding together with the Lifecycle and PlatformSelectionHost from its
 * adapter, so bind code can reach them through the holder.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.recreate.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CategoryItemBinding;

public final class RecreatePlatformViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable;
    public final PlatformSelectionHost callback;
    public final CategoryItemBinding binding;
    public final Lifecycle lifecycle;

    static {
        $stable = 0;
    }

    public RecreatePlatformViewHolder(CategoryItemBinding binding, Lifecycle lifecycle, PlatformSelectionHost callback) {
        // binding.root becomes itemView, so the binding must exist before the holder is built.
        super(binding.root);
        this.binding = binding;
        this.lifecycle = lifecycle;
        this.callback = callback;
    }
}
