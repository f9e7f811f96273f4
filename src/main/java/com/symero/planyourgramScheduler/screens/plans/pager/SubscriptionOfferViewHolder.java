/*
 * Binds the card for a paid Subscription, which can carry a monthly option, an annual option and a
 * Black Friday annual promotion. bind first fills the prices and picks between the regular annual
 * card and the promotion block. It then wires click actions on all three cards and styles the
 * monthly row and then the annual row from the OfferSelection flags. An active row gets the
 * current background, a status label and a hidden period line, and a selected card gets the
 * selected border. Items that are not a Subscription are ignored.
 */
package com.symero.planyourgramScheduler.screens.plans.pager;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import app.databinding.GridItemBinding;
import app.subscription2.BlackFridayOffer;
import app.subscription2.Offer;
import app.subscription2.OfferSelection;
import app.subscription2.Subscription;

import com.android.billingclient.api.ProductDetails;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.ktx.lifecycle.LifecycleExtensionsKt;
import com.symero.planyourgramScheduler.core.ktx.widget.ViewExtensionsKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

public final class SubscriptionOfferViewHolder extends OfferViewHolder {
    /**
     * Two-argument callback given by OffersPagerAdapter; bind passes this holder to each click
     * action it builds.
     */
    public final Function2 onSubscriptionClick;

    public SubscriptionOfferViewHolder(View itemView, Function2 onSubscriptionClick) {
        super(itemView);
        this.onSubscriptionClick = onSubscriptionClick;
    }

    @Override
    public final void bind(Object o) {
        Offer item = (Offer) o;
        Intrinsics.checkNotNullParameter(item, "item");
        Subscription subscription = item instanceof Subscription ? (Subscription) item : null;
        if (subscription != null) {
            GridItemBinding binding = (GridItemBinding) getBinding();
            View view = binding.getRoot();
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullParameter(context, "<this>");
            // subscription.background is a colour resource id; the same colour is reused on the
            // promotion block further down.
            view.setBackground(new ColorDrawable(ContextCompat.getColor(context, subscription.background)));
            // Monthly price text; pricePerMonth goes into the shared per-month format string,
            // which the annual per-month figure also uses.
            String string = context.getString(R.string.offer_text_formatted_price_per_month, subscription.pricePerMonth);
            TextView textView = binding.ratingView;
            textView.setText(string);
            MaterialCardView cardAnnually = binding.secondCard;
            FrameLayout blockBlackFridayOffer = binding.topContainer;
            // annualDetails acts as the flag for whether the annual option exists, and it is
            // checked again before the annual styling below.
            ProductDetails productDetails = subscription.annualDetails;
            OfferSelection offerSelection = subscription.selection;
            // The annual plan is only shown when its product is available
            if (productDetails != null) {
                // isAnnuallyActive is read here only to pick between the promotion and the regular
                // card; it is read again below for the annual row.
                boolean isAnnuallyActive = offerSelection.isAnnuallyActive;
                BlackFridayOffer blackFridayOffer = subscription.blackFridayOffer;
                // The promotion replaces the regular annual card only while the annual plan is not
                // active; e.g. an offer with isAnnuallyActive true still calls show on
                // cardAnnually and hide on the promotion block.
                if (blackFridayOffer != null && !isAnnuallyActive) {
                    Intrinsics.checkNotNullExpressionValue(cardAnnually, "cardAnnually");
                    ViewExtensionsKt.hide(cardAnnually);
                    Intrinsics.checkNotNullExpressionValue(blockBlackFridayOffer, "blockBlackFridayOffer");
                    ViewExtensionsKt.show(blockBlackFridayOffer);
                } else {
                    Intrinsics.checkNotNullExpressionValue(blockBlackFridayOffer, "blockBlackFridayOffer");
                    ViewExtensionsKt.hide(blockBlackFridayOffer);
                    Intrinsics.checkNotNullExpressionValue(cardAnnually, "cardAnnually");
                    ViewExtensionsKt.show(cardAnnually);
                }
                // These promotion texts are set even when the block is hidden; with no offer the
                // discount argument is null and the price text becomes empty.
                String saveText = context.getString(R.string.bf_offer_save, blackFridayOffer != null ? Integer.valueOf(blackFridayOffer.discountPercent) : null);
                TextView textViewSave = binding.badgeView;
                textViewSave.setText(saveText);
                String blackFridayPrice = blackFridayOffer != null ? blackFridayOffer.price : null;
                TextView textBlackFridayPrice = binding.priceView;
                textBlackFridayPrice.setText(blackFridayPrice);
                View blackFridayBackground = binding.topContainer;
                blackFridayBackground.setBackground(new ColorDrawable(ContextCompat.getColor(context, subscription.background)));
                // The annual total and its per-month equivalent come from two separate fields of
                // the subscription; nothing is computed here.
                String priceAnnuallyText = context.getString(R.string.offer_text_formatted_price_annually, subscription.priceAnnually);
                TextView textPriceAnnually = binding.footerView;
                textPriceAnnually.setText(priceAnnuallyText);
                String pricePerMonthAnnuallyText = context.getString(R.string.offer_text_formatted_price_per_month, subscription.priceAnnuallyPerMonth);
                TextView textPricePerMonthAnnually = binding.countView;
                textPricePerMonthAnnually.setText(pricePerMonthAnnuallyText);
                MaterialTextView textViewDiscountAnnually = binding.captionView;
                // The annual discount caption is shown only while the annual plan is not active.
                if (!offerSelection.isAnnuallyActive) {
                    Intrinsics.checkNotNullExpressionValue(textViewDiscountAnnually, "textViewDiscountAnnually");
                    ViewExtensionsKt.show(textViewDiscountAnnually);
                } else {
                    Intrinsics.checkNotNullExpressionValue(textViewDiscountAnnually, "textViewDiscountAnnually");
                    ViewExtensionsKt.hide(textViewDiscountAnnually);
                }
            } else {
                // With no annual product both annual cards are hidden, and the annual styling
                // further down is skipped.
                Intrinsics.checkNotNullExpressionValue(blockBlackFridayOffer, "blockBlackFridayOffer");
                ViewExtensionsKt.hide(blockBlackFridayOffer);
                Intrinsics.checkNotNullExpressionValue(cardAnnually, "cardAnnually");
                ViewExtensionsKt.hide(cardAnnually);
            }
            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            Lifecycle findViewLifecycle = LifecycleExtensionsKt.findViewLifecycle(itemView);
            MaterialCardView cardAnnualBlackFridayOffer = binding.firstCard;
            MaterialCardView cardMonthly = binding.thirdCard;
            // All three click actions need a view lifecycle; if none is found no clicks are wired
            // in this bind, though the rest still binds.
            if (findViewLifecycle != null) {
                Intrinsics.checkNotNullExpressionValue(cardMonthly, "cardMonthly");
                // Each card gets its own action type, built per click with the subscription
                // captured from this bind.
                ViewExtensionsKt.launchClicks(cardMonthly, 0L, findViewLifecycle, Lifecycle.State.RESUMED, (clicked, continuation) -> {
                    new SubscriptionMonthlyClickAction(subscription, this).invoke(clicked);
                    return kotlin.Unit.INSTANCE;
                });
                Intrinsics.checkNotNullExpressionValue(cardAnnually, "cardAnnually");
                ViewExtensionsKt.launchClicks(cardAnnually, 0L, findViewLifecycle, Lifecycle.State.RESUMED, (clicked, continuation) -> {
                    new SubscriptionAnnualClickAction(subscription, this).invoke(clicked);
                    return kotlin.Unit.INSTANCE;
                });
                Intrinsics.checkNotNullExpressionValue(cardAnnualBlackFridayOffer, "cardAnnualBlackFridayOffer");
                // The promotion card uses SubscriptionAnnualDetailsClickAction, a different action
                // from the regular annual card's.
                ViewExtensionsKt.launchClicks(cardAnnualBlackFridayOffer, 0L, findViewLifecycle, Lifecycle.State.RESUMED, (clicked, continuation) -> {
                    new SubscriptionAnnualDetailsClickAction(subscription, this).invoke(clicked);
                    return kotlin.Unit.INSTANCE;
                });
            }
            boolean isMonthlyActive = offerSelection.isMonthlyActive;
            View backgroundMonthly = binding.overlaySlot;
            // Setting null when not active clears a highlight left from an earlier bind of a
            // recycled view.
            if (isMonthlyActive) {
                Intrinsics.checkNotNullParameter(context, "<this>");
                ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(context, R.color.colorOfferBackgroundCurrent));
                backgroundMonthly.setBackground(colorDrawable);
            } else {
                backgroundMonthly.setBackground(null);
            }
            View layoutPeriodMonthly = binding.rightRow;
            Intrinsics.checkNotNullExpressionValue(layoutPeriodMonthly, "layoutPeriodMonthly");
            // isMonthlyActive ^ true is plain negation: the period line shows only when monthly is
            // not active.
            layoutPeriodMonthly.setVisibility(isMonthlyActive ^ true ? View.VISIBLE : View.GONE);
            TextView textViewStatusMonthly = binding.subtitleView;
            // isTrial is one flag for the whole subscription, so it labels whichever period is
            // active.
            boolean isTrial = subscription.isTrialPeriod;
            // Three cases: active in trial shows the trial label, active otherwise shows the
            // current label, and not active clears and hides the status.
            if (isMonthlyActive && isTrial) {
                textViewStatusMonthly.setText(context.getString(R.string.offer_text_plan_trial));
                ViewExtensionsKt.show(textViewStatusMonthly);
            } else if (isMonthlyActive && !isTrial) {
                textViewStatusMonthly.setText(context.getString(R.string.offer_text_plan_current));
                ViewExtensionsKt.show(textViewStatusMonthly);
            } else {
                textViewStatusMonthly.setText((CharSequence) null);
                ViewExtensionsKt.hide(textViewStatusMonthly);
            }
            // Selection and activity are separate flags; a row can be selected without being
            // active, and only selection sets the border here.
            boolean isMonthlySelected = offerSelection.isMonthlySelected;
            int monthlyBorderColor = isMonthlySelected ? R.color.colorOfferBorderSelected : R.color.colorOfferBorderUnselected;
            Intrinsics.checkNotNullParameter(context, "<this>");
            cardMonthly.setStrokeColor(ContextCompat.getColor(context, monthlyBorderColor));
            cardMonthly.setStrokeWidth(getBorderThickness(isMonthlySelected));
            // Annual styling runs only with an annual product; otherwise bottomSlot, leftRow and
            // titleView keep whatever the previous bind left.
            if (productDetails != null) {
                boolean isAnnuallyActive = offerSelection.isAnnuallyActive;
                View backgroundAnnually = binding.bottomSlot;
                if (isAnnuallyActive) {
                    Intrinsics.checkNotNullParameter(context, "<this>");
                    ColorDrawable annualBackground = new ColorDrawable(ContextCompat.getColor(context, R.color.colorOfferBackgroundCurrent));
                    backgroundAnnually.setBackground(annualBackground);
                } else {
                    backgroundAnnually.setBackground(null);
                }
                View layoutPeriodAnnually = binding.leftRow;
                Intrinsics.checkNotNullExpressionValue(layoutPeriodAnnually, "layoutPeriodAnnually");
                // Same negation as the monthly row: the annual period line is hidden once the
                // annual plan is active.
                layoutPeriodAnnually.setVisibility(isAnnuallyActive ^ true ? View.VISIBLE : View.GONE);
                TextView textViewStatusAnnually = binding.titleView;
                // Mirrors the monthly status logic, using the same shared trial flag.
                if (isAnnuallyActive && isTrial) {
                    textViewStatusAnnually.setText(context.getString(R.string.offer_text_plan_trial));
                    ViewExtensionsKt.show(textViewStatusAnnually);
                } else if (isAnnuallyActive && !isTrial) {
                    textViewStatusAnnually.setText(context.getString(R.string.offer_text_plan_current));
                    ViewExtensionsKt.show(textViewStatusAnnually);
                } else {
                    textViewStatusAnnually.setText((CharSequence) null);
                    ViewExtensionsKt.hide(textViewStatusAnnually);
                }
                boolean isAnnuallySelected = offerSelection.isAnnuallySelected;
                int annualBorderColor = isAnnuallySelected ? R.color.colorOfferBorderSelected : R.color.colorOfferBorderUnselected;
                Intrinsics.checkNotNullParameter(context, "<this>");
                cardAnnually.setStrokeColor(ContextCompat.getColor(context, annualBorderColor));
                cardAnnually.setStrokeWidth(getBorderThickness(isAnnuallySelected));
                // The promotion card follows annual selection too, but with black or gray_light
                // instead of the offer border colours; its width uses the same thickness rule.
                cardAnnualBlackFridayOffer.setStrokeColor(ContextCompat.getColor(context, isAnnuallySelected ? R.color.black : R.color.gray_light));
                cardAnnualBlackFridayOffer.setStrokeWidth(getBorderThickness(isAnnuallySelected));
            }
        }
    }
}
