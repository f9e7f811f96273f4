/*
 * Row holder for the palette list; it keeps the row's binding so onBindViewHolder reaches the
 * swatch and label directly.
 */
package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ThreeViewsBinding;

public final class PaletteViewHolder extends RecyclerView.ViewHolder {

    public final ThreeViewsBinding binding;

    public PaletteViewHolder(ThreeViewsBinding threeViewsBinding) {
        super((LinearLayout) threeViewsBinding.root);
        this.binding = threeViewsBinding;
    }
}
