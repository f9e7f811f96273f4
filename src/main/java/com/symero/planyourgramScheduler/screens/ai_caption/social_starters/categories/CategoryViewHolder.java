/*
 * Holds one category row's binding and the shared callback. All drawing happens in
 * CategoryAdapter, which reads binding from this holder and passes the holder to the row's click
 * listener.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.social_starters.categories;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CategoryItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final CategoryItemBinding binding;
    public final CategoryCallback callback;

    public CategoryViewHolder(CategoryItemBinding binding, CategoryCallback callback) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.binding = binding;
        this.callback = callback;
    }

    public static final int VIEW_TYPE = 0;
}
