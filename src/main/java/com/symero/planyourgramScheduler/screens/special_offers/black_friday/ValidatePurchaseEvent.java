/*
 * Event carrying a subscription id and a purchase token into handleEvent; equality compares both
 * strings, and the hash combines them in the same order.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday;

import kotlin.jvm.internal.Intrinsics;


public final class ValidatePurchaseEvent implements BlackFridayEvent {

    public final String subscriptionId;
    public final String purchaseToken;

    public ValidatePurchaseEvent(String subscriptionId, String purchaseToken) {
        // Neither argument is null-checked; both strings are stored as given.
        this.subscriptionId = subscriptionId;
        this.purchaseToken = purchaseToken;
    }

    @Override
    public final String toString() {
        // Prints both values unquoted, in the same order as the constructor's parameters.
        return new StringBuilder("ValidatePurchase(subscriptionId=").append(this.subscriptionId)
                        .append(", purchaseToken=").append(this.purchaseToken).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValidatePurchaseEvent)) {
            return false;
        }
        ValidatePurchaseEvent that = (ValidatePurchaseEvent) o;
        // Both strings must match, id first; Intrinsics.areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.subscriptionId, that.subscriptionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.purchaseToken, that.purchaseToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The id's hash times 31 plus the token's hash; for example id "a" and token "b" give 97 *
        // 31 + 98 = 3105.
        int h = this.subscriptionId.hashCode() * 31;
        return this.purchaseToken.hashCode() + h;
    }
}
