/*
 * Team list entry describing a subscription limit for one workspace, holding its business id,
 * target subscription type and limit value. Every field takes part in equals and hashCode, so
 * entries differing in any one of them are unequal.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import kotlin.jvm.internal.Intrinsics;

public final class PlannSubscriptionLimitType extends TeamListItem {
    public final int businessId;
    /**
     * Rejected when null at construction; hashCode calls hashCode on it directly.
     */
    public final SubscriptionType targetSubscriptionType;
    public final int limitValue;

    public PlannSubscriptionLimitType(int businessId, SubscriptionType targetSubscriptionType, int limitValue) {
        super();
        Intrinsics.checkNotNullParameter(targetSubscriptionType, "targetSubscriptionType");
        this.businessId = businessId;
        this.targetSubscriptionType = targetSubscriptionType;
        this.limitValue = limitValue;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("PlannSubscriptionLimitType(businessId=");
        sb.append(businessId);
        sb.append(", targetSubscriptionType=");
        sb.append(targetSubscriptionType);
        sb.append(", limitValue=");
        sb.append(limitValue);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object o3) {
        if (this == o3) {
            return true;
        }
        if (!(o3 instanceof PlannSubscriptionLimitType)) {
            return false;
        }
        PlannSubscriptionLimitType plannSubscriptionLimitType = (PlannSubscriptionLimitType) o3;
        if (this.businessId != plannSubscriptionLimitType.businessId) {
            return false;
        }
        // Reference comparison with ==.
        if (this.targetSubscriptionType != plannSubscriptionLimitType.targetSubscriptionType) {
            return false;
        }
        return this.limitValue == plannSubscriptionLimitType.limitValue;
    }

    @Override
    public final int hashCode() {
        // Computes (31 * businessId + type hash) * 31 + limitValue; for example, businessId 1 and
        // limit 0 give 31 times the type hash plus 961.
        return Integer.hashCode(this.limitValue) + ((this.targetSubscriptionType.hashCode() + Integer.hashCode(this.businessId) * 31) * 31);
    }
}
