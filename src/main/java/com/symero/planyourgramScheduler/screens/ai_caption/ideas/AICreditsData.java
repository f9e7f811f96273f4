/*
 * Immutable value pairing a remaining credit count with a subscription type, with equality and
 * hashing over both fields.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.ideas;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import kotlin.jvm.internal.Intrinsics;

public final class AICreditsData {
    public final int creditsRemaining;

    public final SubscriptionType subscriptionType;

    /**
     * subscriptionType is rejected if null; creditsRemaining accepts any int, including zero or
     * negative.
     */
    public AICreditsData(int creditsRemaining, SubscriptionType subscriptionType) {
        Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
        this.creditsRemaining = creditsRemaining;
        this.subscriptionType = subscriptionType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AICreditsData)) {
            return false;
        }
        AICreditsData other = (AICreditsData) o;
        if (creditsRemaining != other.creditsRemaining) {
            return false;
        }
        // Enum constants compare by identity, so == gives the same answer as equals here.
        return subscriptionType == other.subscriptionType;
    }

    @Override
    public final int hashCode() {
        // Example: a count of 2 contributes 2 times 31, which is 62, and the type's hash is then
        // added.
        int result = Integer.hashCode(creditsRemaining) * 31;
        return subscriptionType.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Data(creditsRemaining=" + creditsRemaining + ", subscriptionType=" + subscriptionType + ")";
    }
}
