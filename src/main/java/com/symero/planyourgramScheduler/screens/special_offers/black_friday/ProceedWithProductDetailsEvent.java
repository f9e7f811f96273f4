/*
 * Event carrying a list of product details into handleEvent; equality compares the two lists with
 * List.equals, so lists with equal elements in the same order match, and hashCode delegates to the
 * list.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ProceedWithProductDetailsEvent implements BlackFridayEvent {

    public final List productDetails;

    public ProceedWithProductDetailsEvent(ArrayList productDetails) {
        // Stores the caller's list as given, without copying it, so changes the caller makes
        // afterwards show through this event; equality on a null list matches only another null
        // list.
        this.productDetails = productDetails;
    }

    @Override
    public final String toString() {
        return "ProceedWithProductDetails(productDetails=" + this.productDetails + ')';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProceedWithProductDetailsEvent)) {
            return false;
        }
        ProceedWithProductDetailsEvent that = (ProceedWithProductDetailsEvent) o;
        if (!Intrinsics.areEqual(this.productDetails, that.productDetails)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return productDetails.hashCode();
    }
}
