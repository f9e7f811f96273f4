/*
 * Team list entry for a subscription limit on one workspace, holding its business id, the
 * subscription type to move to and the limit value. Value equality covers all three fields, so two
 * entries that differ only in limit are distinct.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import kotlin.jvm.internal.Intrinsics;

public final class LinktreeSubscriptionLimitType extends TeamListItem {
    public final int businessId;
    /**
     * Null-checked in the constructor, which hashCode relies on when it calls hashCode on this
     * field.
     */
    public final SubscriptionType targetSubscriptionType;
    public final int limitValue;

    public LinktreeSubscriptionLimitType(int businessId, SubscriptionType targetSubscriptionType, int limitValue) {
        super();
        Intrinsics.checkNotNullParameter(targetSubscriptionType, "targetSubscriptionType");
        this.businessId = businessId;
        this.targetSubscriptionType = targetSubscriptionType;
        this.limitValue = limitValue;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("LinktreeSubscriptionLimitType(businessId=");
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
        if (!(o3 instanceof LinktreeSubscriptionLimitType)) {
            return false;
        }
        LinktreeSubscriptionLimitType linktreeSubscriptionLimitType = (LinktreeSubscriptionLimitType) o3;
        if (this.businessId != linktreeSubscriptionLimitType.businessId) {
            return false;
        }
        // Compared by reference with ==.
        if (this.targetSubscriptionType != linktreeSubscriptionLimitType.targetSubscriptionType) {
            return false;
        }
        return this.limitValue == linktreeSubscriptionLimitType.limitValue;
    }

    @Override
    public final int hashCode() {
        // Nested by 31 twice: (31 * businessId + type hash) * 31 + limitValue. For example,
        // businessId 2 and limit 5 give 31 times the type hash plus 1927.
        return Integer.hashCode(this.limitValue) + ((this.targetSubscriptionType.hashCode() + Integer.hashCode(this.businessId) * 31) * 31);
    }
}
