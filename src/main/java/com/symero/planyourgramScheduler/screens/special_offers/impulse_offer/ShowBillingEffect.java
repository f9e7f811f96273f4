/*
 * Effect carrying one ProductDetails; its equality and hash are delegated to that object.
 */
package com.symero.planyourgramScheduler.screens.special_offers.impulse_offer;

import com.android.billingclient.api.ProductDetails;
import kotlin.jvm.internal.Intrinsics;

public final class ShowBillingEffect implements ImpulseOfferEffect {
    public final ProductDetails details;

    /**
     * Stored without a null check; equals copes with null through areEqual, but hashCode would
     * throw.
     */
    public ShowBillingEffect(ProductDetails productDetails) {
        this.details = productDetails;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ShowBillingEffect)) return false;
        ShowBillingEffect showBillingEffect = (ShowBillingEffect) obj;
        // Equality is whatever ProductDetails.equals defines.
        return Intrinsics.areEqual(this.details, showBillingEffect.details);
    }

    @Override
    public final int hashCode() {
        return this.details.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowBilling(details=" + this.details + ")";
    }
}
