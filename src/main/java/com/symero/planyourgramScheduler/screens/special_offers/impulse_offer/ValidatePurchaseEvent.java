/*
 * Event pairing a subscription id with a purchase token; two events are equal only when both
 * strings match.
 */
package com.symero.planyourgramScheduler.screens.special_offers.impulse_offer;

import kotlin.jvm.internal.Intrinsics;


public final class ValidatePurchaseEvent implements ImpulseOfferEvent {
    public final String subscriptionId;
    public final String purchaseToken;

    /**
     * Neither argument is null-checked; equals tolerates nulls through areEqual, but hashCode
     * dereferences both.
     */
    public ValidatePurchaseEvent(String subscriptionId, String purchaseToken) {
        this.subscriptionId = subscriptionId;
        this.purchaseToken = purchaseToken;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ValidatePurchase(subscriptionId=");
        sb.append(this.subscriptionId);
        sb.append(", purchaseToken=");
        return sb.append(this.purchaseToken).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ValidatePurchaseEvent)) return false;
        ValidatePurchaseEvent validatePurchaseEvent = (ValidatePurchaseEvent) obj;
        return Intrinsics.areEqual(this.subscriptionId, validatePurchaseEvent.subscriptionId) && Intrinsics.areEqual(this.purchaseToken, validatePurchaseEvent.purchaseToken);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes with a factor of 31. For example, if subscriptionId hashes to 2
        // and purchaseToken to 5, the result is 5 + 2 * 31 = 67.
        return this.purchaseToken.hashCode() + (this.subscriptionId.hashCode() * 31);
    }
}
