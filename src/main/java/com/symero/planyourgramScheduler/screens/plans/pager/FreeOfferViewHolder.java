/*
 * Binds the card for the free tier of the offer list. For a FreeOffer it wires a click action
 * through launchClicks with the view's lifecycle, highlights the top area and swaps the free and
 * current labels when the selection marks the offer as current, then sets the border colour and
 * width from the selection flag. The width comes from OfferViewHolder.getBorderThickness, which
 * SubscriptionOfferViewHolder shares.
 */
package com.symero.planyourgramScheduler.screens.plans.pager;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.databinding.PricingCardBinding;
import app.subscription2.FreeOffer;
import app.subscription2.Offer;
import app.subscription2.OfferSelection;

import com.google.android.material.card.MaterialCardView;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.ktx.lifecycle.LifecycleExtensionsKt;
import com.symero.planyourgramScheduler.core.ktx.widget.ViewExtensionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

public final class FreeOfferViewHolder extends OfferViewHolder {
    /**
     * Callback given by OffersPagerAdapter; bind passes this holder to each FreeOfferClickAction
     * it creates.
     */
    public final Function1 onItemClick;

    public FreeOfferViewHolder(View itemView, Function1 onItemClick) {
        super(itemView);
        this.onItemClick = onItemClick;
    }

    @Override
    public final void bind(Object o) {
        Offer item = (Offer) o;
        Intrinsics.checkNotNullParameter(item, "item");
        ColorDrawable colorDrawable = null;
        // Items that are not a FreeOffer are skipped, so the views keep whatever the last bind
        // set.
        FreeOffer freeOffer = item instanceof FreeOffer ? (FreeOffer) item : null;
        if (freeOffer != null) {
            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            Lifecycle findViewLifecycle = LifecycleExtensionsKt.findViewLifecycle(itemView);
            PricingCardBinding binding = (PricingCardBinding) getBinding();
            // With no lifecycle found for the view, no click action is registered in this bind;
            // the rest still binds.
            if (findViewLifecycle != null) {
                MaterialCardView cardView = binding.cardView;
                Intrinsics.checkNotNullExpressionValue(cardView, "cardView");
                ViewExtensionsKt.launchClicks(cardView, 0L, findViewLifecycle, Lifecycle.State.RESUMED, (clicked, continuation) -> {
                    // The lambda captures freeOffer from this bind call and builds a new action
                    // for each click.
                    new FreeOfferClickAction(freeOffer, this).invoke(clicked);
                    return kotlin.Unit.INSTANCE;
                });
            }
            OfferSelection offerSelection = freeOffer.selection;
            boolean isCurrent = offerSelection.isCurrent;
            View layoutTop = binding.layoutTop;
            Context context = this.itemView.getContext();
            if (isCurrent) {
                Intrinsics.checkNotNullParameter(context, "<this>");
                colorDrawable = new ColorDrawable(ContextCompat.getColor(context, R.color.colorOfferBackgroundCurrent));
            }
            // colorDrawable is still null when the offer is not current, so this also clears a
            // highlight left on a recycled view.
            layoutTop.setBackground(colorDrawable);
            View textViewFree = binding.textFree;
            Intrinsics.checkNotNullExpressionValue(textViewFree, "textViewFree");
            // The two labels are exclusive: current shows textCurrent and hides textFree,
            // otherwise the reverse.
            textViewFree.setVisibility(isCurrent ? View.GONE : View.VISIBLE);
            View textViewCurrent = binding.textCurrent;
            Intrinsics.checkNotNullExpressionValue(textViewCurrent, "textViewCurrent");
            textViewCurrent.setVisibility(isCurrent ? View.VISIBLE : View.GONE);
            boolean isSelected = offerSelection.isGenerallySelected;
            // Selection drives both border colour and width, e.g. selected gives
            // colorOfferBorderSelected with the selected thickness.
            int borderColor = isSelected ? R.color.colorOfferBorderSelected : R.color.colorOfferBorderUnselected;
            Intrinsics.checkNotNullParameter(context, "<this>");
            int color = ContextCompat.getColor(context, borderColor);
            MaterialCardView cardView = binding.cardView;
            cardView.setStrokeColor(color);
            cardView.setStrokeWidth(getBorderThickness(isSelected));
        }
    }
}
