/*
 * Lists social-starter categories. List handling comes from the TipListAdapter base, built with
 * AdapterDefaults.createDefaultHolder(), and this class only creates and binds rows. Each row is a
 * CategoryViewHolder over an inflated CategoryItemBinding and carries the shared callback. Binding
 * shows the name, attaches a click listener built from the holder and the category, and gives the
 * selected category a highlight background.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.social_starters.categories;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;

import adapters.AdapterDefaults;

import app.databinding.CategoryItemBinding;

import ui.results.TipListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends TipListAdapter<CategoryItem, RecyclerView.ViewHolder> {

    public final CategoryCallback callback;

    public CategoryAdapter(CategoryCallback callback) {
        super(AdapterDefaults.createDefaultHolder());
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        return new CategoryViewHolder(
                CategoryItemBinding.inflate(com.bumptech.glide.c_2.l(parent), parent), callback
        );
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds CategoryViewHolder.
        CategoryViewHolder item = (CategoryViewHolder) holder;
        Intrinsics.checkNotNullParameter(item, "holder");
        Object element = getItem(position);
        Intrinsics.checkNotNullExpressionValue(element, "getItem(...)");
        final CategoryItem category = (CategoryItem) element;
        final CategoryItemBinding binding = item.binding;
        binding.textCategory.setText(category.name);
        binding.getRoot().setOnClickListener(new com.google.android.material.snackbar.a(15, item, category));
        // Null clears a highlight that a selected item left on a recycled row.
        binding.textCategory.setBackground(
                category.isSelected ? ContextCompat.getDrawable(item.itemView.getContext(),
                        R.drawable.bg_social_starter_category_selected) : null);
    }
}
