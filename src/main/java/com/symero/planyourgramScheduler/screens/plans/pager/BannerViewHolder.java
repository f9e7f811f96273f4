/*
 * Holder for a banner row that shows one image chosen by a drawable resource id.
 */
package com.symero.planyourgramScheduler.screens.plans.pager;

import android.view.View;

import app.databinding.ImageBaseBinding;
import app.view.binding.BindingViewHolder;

public final class BannerViewHolder extends BindingViewHolder {
    protected BannerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(Object o) {
        // The item must be a Number holding a drawable id; any other type throws
        // ClassCastException.
        int intValue = ((Number) o).intValue();
        ((ImageBaseBinding) getBinding()).imageView.setImageResource(intValue);
    }
}
