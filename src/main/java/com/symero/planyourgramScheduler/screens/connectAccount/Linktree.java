/*
 * Limitation event that names a business, a target subscription type and a limit value. equals,
 * hashCode and toString use all three fields, in that order.
 */
package com.symero.planyourgramScheduler.screens.connectAccount;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;

public final class Linktree extends LimitationEvent {
    public final int businessId;
    public final SubscriptionType targetSubscriptionType;
    public final int limitValue;

    public Linktree(int businessId, SubscriptionType targetSubscriptionType, int limitValue) {
        this.businessId = businessId;
        this.targetSubscriptionType = targetSubscriptionType;
        this.limitValue = limitValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Linktree)) {
            return false;
        }
        Linktree linktree = (Linktree) other;
        // The subscription type is compared by reference, so two events match only when they hold
        // the very same type instance.
        return this.businessId == linktree.businessId && this.targetSubscriptionType == linktree.targetSubscriptionType && this.limitValue == linktree.limitValue;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the usual 31-multiplier chain: 31 × (31 × businessId + typeHash)
        // + limit. With businessId 1, a type hash of 2 and limit 3, the result is 31 × 33 + 3 =
        // 1026. targetSubscriptionType must be non-null.
        return Integer.hashCode(this.limitValue) + ((this.targetSubscriptionType.hashCode() + (Integer.hashCode(this.businessId) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Linktree(businessId=").append(this.businessId).append(", targetSubscriptionType=")
                .append(this.targetSubscriptionType).append(", limitValue=").append(this.limitValue).append(')').toString();
    }
}
