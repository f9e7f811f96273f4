/*
 * Adapter for the list of offers that picks one of two card layouts per item: a FreeOffer gets a
 * FreeOfferViewHolder and a Subscription a SubscriptionOfferViewHolder. getItemViewType and
 * onCreateViewHolder must agree on the codes 0 and 1, and each holder gets a listener object built
 * around this adapter.
 */
package com.symero.planyourgramScheduler.screens.plans.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.subscription2.FreeOffer;
import app.subscription2.Offer;
import app.subscription2.Subscription;
import android.view.LayoutInflater;

import com.symero.planyourgramScheduler.R;

import kotlin.jvm.functions.Function1;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import ui.holder.OfferListAdapter;

public final class OffersPagerAdapter extends OfferListAdapter {
    /**
     * Public and not assigned here; the listener objects receive the adapter itself, not this
     * field's value.
     */
    public Function1 clickListener;

    // View type 0 is the free offer, 1 a subscription
    @Override
    public final int getItemViewType(int position) {
        // items comes from OfferListAdapter and every entry is cast to Offer.
        Offer offer = (Offer) this.items.get(position);
        if (offer instanceof FreeOffer) {
            return 0;
        }
        if (offer instanceof Subscription) {
            return 1;
        }
        // Any other Offer subtype throws, so a new kind of offer needs a view type here and a
        // branch below.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OfferViewHolder subscriptionOfferViewHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 0) {
            View inflateView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer_free, parent, false);
            // Free cards get a FreeOfferSelectionListener and subscription cards a
            // SubscriptionSelectionListener, each wrapping this adapter.
            subscriptionOfferViewHolder = new FreeOfferViewHolder(inflateView, new FreeOfferSelectionListener(this));
        } else if (viewType != 1) {
            // Only the codes 0 and 1 are valid; any other value throws IllegalStateException.
            throw new IllegalStateException("Unexpected item view type".toString());
        } else {
            View inflateView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer_subscription, parent, false);
            subscriptionOfferViewHolder = new SubscriptionOfferViewHolder(inflateView, new SubscriptionSelectionListener(this));
        }
        return subscriptionOfferViewHolder;
    }
}
