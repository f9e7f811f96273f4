/*
 * Team list entry holding a member limit and the subscription category it belongs to, with value
 * equality over both fields.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory;

public final class ExtraMembers extends TeamListItem {

    public final int limitValue;
    public final SubscriptionCategory subscriptionCategory;

    public ExtraMembers(int limitValue, SubscriptionCategory subscriptionCategory) {
        this.limitValue = limitValue;
        this.subscriptionCategory = subscriptionCategory;
    }

    @Override
    public final boolean equals(Object o3) {
        if (this == o3) {
            return true;
        }
        if (!(o3 instanceof ExtraMembers)) {
            return false;
        }
        ExtraMembers extraMembers = (ExtraMembers) o3;
        if (this.limitValue != extraMembers.limitValue) {
            return false;
        }
        // The category is compared by reference with ==.
        return this.subscriptionCategory == extraMembers.subscriptionCategory;
    }

    @Override
    public final int hashCode() {
        // 31 times limitValue plus the category's hash; for example, limitValue 3 gives 93 plus
        // that hash.
        return this.subscriptionCategory.hashCode() + (Integer.hashCode(this.limitValue) * 31);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ExtraMembers(limitValue=");
        sb.append(this.limitValue);
        sb.append(", subscriptionCategory=");
        sb.append(this.subscriptionCategory);
        sb.append(')');
        return sb.toString();
    }
}
