/*
 * Limitation event with the same three fields as Linktree: business id, target subscription type
 * and limit value. It has matching value semantics.
 */
package com.symero.planyourgramScheduler.screens.connectAccount;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;

public final class Plann extends LimitationEvent {
    public final int businessId;
    public final SubscriptionType targetSubscriptionType;
    public final int limitValue;

    public Plann(int businessId, SubscriptionType targetSubscriptionType, int limitValue) {
        this.businessId = businessId;
        this.targetSubscriptionType = targetSubscriptionType;
        this.limitValue = limitValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof check is on Plann, so a Plann never equals a Linktree that holds
        // identical field values, even though their hashes can match.
        if (!(other instanceof Plann)) {
            return false;
        }
        Plann plann = (Plann) other;
        return this.businessId == plann.businessId && this.targetSubscriptionType == plann.targetSubscriptionType && this.limitValue == plann.limitValue;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 × (31 × businessId + typeHash) + limitValue. businessId 2, a type hash of
        // 0 and limitValue 5 give 31 × 62 + 5 = 1927.
        return Integer.hashCode(this.limitValue) + ((this.targetSubscriptionType.hashCode() + (Integer.hashCode(this.businessId) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Plann(businessId=").append(this.businessId).append(", targetSubscriptionType=")
                .append(this.targetSubscriptionType).append(", limitValue=").append(this.limitValue).append(')').toString();
    }
}
