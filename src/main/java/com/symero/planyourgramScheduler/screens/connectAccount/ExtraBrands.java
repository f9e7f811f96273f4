/*
 * Limitation event that carries a subscription category and a limit value. Equality, hashing and
 * text all use both fields.
 */
package com.symero.planyourgramScheduler.screens.connectAccount;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory;

public final class ExtraBrands extends LimitationEvent {
    public final SubscriptionCategory subscriptionCategory;
    public final int limitValue;

    /**
     * The constructor takes limitValue first, while toString and hashCode put the category first.
     */
    public ExtraBrands(int limitValue, SubscriptionCategory subscriptionCategory) {
        this.subscriptionCategory = subscriptionCategory;
        this.limitValue = limitValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExtraBrands)) {
            return false;
        }
        ExtraBrands extraBrands = (ExtraBrands) other;
        // The category is compared by identity, which is correct because SubscriptionCategory
        // constants are enum values.
        return this.subscriptionCategory == extraBrands.subscriptionCategory && this.limitValue == extraBrands.limitValue;
    }

    @Override
    public final int hashCode() {
        // The result is 31 times the category hash plus the limit. subscriptionCategory must be
        // non-null here, although equals accepts two nulls.
        return Integer.hashCode(this.limitValue) + (this.subscriptionCategory.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ExtraBrands(subscriptionCategory=").append(this.subscriptionCategory)
                .append(", limitValue=").append(this.limitValue).append(')').toString();
    }
}
