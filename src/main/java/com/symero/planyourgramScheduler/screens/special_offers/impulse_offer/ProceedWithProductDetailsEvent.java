/*
 * Event carrying a list of billing product details; it is compared and hashed by that list.
 */
package com.symero.planyourgramScheduler.screens.special_offers.impulse_offer;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ProceedWithProductDetailsEvent implements ImpulseOfferEvent {
    /**
     * Typed as a raw List even though the constructor takes an ArrayList; the constructor does no
     * null check.
     */
    public final List productDetails;

    public ProceedWithProductDetailsEvent(ArrayList productDetails) {
        this.productDetails = productDetails;
    }

    @Override
    public final String toString() {
        return "ProceedWithProductDetails(productDetails=" + this.productDetails + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ProceedWithProductDetailsEvent)) return false;
        ProceedWithProductDetailsEvent proceedWithProductDetailsEvent = (ProceedWithProductDetailsEvent) obj;
        return Intrinsics.areEqual(this.productDetails, proceedWithProductDetailsEvent.productDetails);
    }

    @Override
    public final int hashCode() {
        // Dereferences the list, so an event built with null throws here, while equals still copes
        // through areEqual.
        return this.productDetails.hashCode();
    }
}
