/*
 * Notification-centre state that carries a SubscriptionType. Two instances are equal when they
 * hold the same type, the hash comes from that type, and it prints as Limit(subscriptionType=...).
 */
package com.symero.planyourgramScheduler.screens.notifications.centre;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;

public final class LimitState extends NotificationCentreState {
    public final SubscriptionType subscriptionType;

    public LimitState(final SubscriptionType subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Limit(subscriptionType=");
        sb.append(subscriptionType);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        else if (obj instanceof LimitState == false) {
            return false;
        }
        else {
            // Enum constants are single instances, so == compares the types fully; two null types
            // also count as equal here.
            return subscriptionType == ((LimitState)obj).subscriptionType;
        }
    }

    @Override
    public int hashCode() {
        return subscriptionType.hashCode();
    }
}
