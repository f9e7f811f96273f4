/*
 * Base holder for offer cards that adds one shared helper for the card border width.
 */
package com.symero.planyourgramScheduler.screens.plans.pager;

import android.content.Context;
import android.view.View;

import app.view.binding.BindingViewHolder;

import com.symero.planyourgramScheduler.R;

public abstract class OfferViewHolder extends BindingViewHolder {
    protected OfferViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Returns the selected or unselected border dimension from the item view's resources,
     * converted to whole pixels.
     */
    public final int getBorderThickness(boolean isSelected) {
        Context context = this.itemView.getContext();
        return context.getResources().getDimensionPixelSize(isSelected ? R.dimen.item_offer_border_thickness_selected : R.dimen.item_offer_border_thickness_unselected);
    }
}
