/*
 * Renders divider rows between brands: it claims every BrandDividerItem, inflates a layout whose
 * root is a single image view, and binds nothing because the item carries only an id.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate;

import app.databinding.IconOnlyBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BrandDividerAdapterDelegate extends ItemDelegate {

    @Override
    public final int getViewType() {
        // The layout id doubles as the view type, which keeps it distinct from the other delegates
        // that also return their layout ids.
        return R.layout.list_item_brand_divider;
    }

    @Override
    public final boolean isForItem(DelegateItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item instanceof BrandDividerItem;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, DelegateItem item) {
        // The casts assume the adapter routed only divider items here; a mismatch fails with
        // ClassCastException before the null checks.
        BrandDividerViewHolder vh = (BrandDividerViewHolder)viewHolder;
        BrandDividerItem dividerItem = (BrandDividerItem)item;
        Intrinsics.checkNotNullParameter(vh, "viewHolder");
        Intrinsics.checkNotNullParameter(dividerItem, "item");
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The inflater parameter is not used here.
        LayoutInflater layoutInflater = com.bumptech.glide.c_2.l(parent);
        View view = layoutInflater.inflate(R.layout.list_item_brand_divider, parent, false);
        if(view == null)
            throw new NullPointerException("rootView");
        else {
            // The root is cast to AppCompatImageView, so the divider layout must have an image
            // view as its root.
            IconOnlyBinding itemBinding = new IconOnlyBinding((AppCompatImageView)view, 0);
            return new BrandDividerViewHolder(itemBinding);
        }
    }
}
