/*
 * Immutable snapshot for the upgrade-limits screen: the user, a business id, five flags about
 * plans, subscriptions and ownership, and an old and a new subscription plan. The nine-field
 * constructor stores each value directly. The mask constructor substitutes defaults for chosen
 * fields and then delegates to it. equals, hashCode and toString cover all nine fields, with nulls
 * compared through Intrinsics.areEqual.
 */
package com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade;

import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlan;
import com.symero.planyourgramScheduler.data.model.user.User;
import kotlin.jvm.internal.Intrinsics;

public final class UpgradeViewModelData {
    public final User user;
    public final Integer businessId;
    public final boolean hasPowerUserPlan;
    public final boolean hasBuildPlan;
    public final boolean hasAppStoreSubscription;
    public final boolean hasWebSubscription;
    public final boolean isOwner;
    public final SubscriptionPlan oldSubscriptionPlan;
    public final SubscriptionPlan newSubscriptionPlan;

    /* Each set bit of mask replaces the matching argument with its default; newSubscriptionPlan is always null. */
    public UpgradeViewModelData(User user, Integer businessId, boolean hasPowerUserPlan, boolean hasBuildPlan, boolean hasAppStoreSubscription, boolean hasWebSubscription, boolean isOwner, SubscriptionPlan oldSubscriptionPlan, int mask) {
        // Bit values are 1 user, 2 businessId, 4 hasPowerUserPlan, 8 hasBuildPlan, 16
        // hasAppStoreSubscription, 32 hasWebSubscription, 64 isOwner and 128 oldSubscriptionPlan.
        // For example, mask 6 keeps user but nulls businessId and clears hasPowerUserPlan. Bits
        // above 128 are not read. The trailing null selects the nine-field constructor, because an
        // int parameter cannot take null.
        this((mask & 1) != 0 ? null : user, (mask & 2) != 0 ? null : businessId, (mask & 4) != 0 ? false : hasPowerUserPlan, (mask & 8) != 0 ? false : hasBuildPlan, (mask & 16) != 0 ? false : hasAppStoreSubscription, (mask & 32) != 0 ? false : hasWebSubscription, (mask & 64) != 0 ? false : isOwner, (mask & 128) != 0 ? null : oldSubscriptionPlan, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpgradeViewModelData)) {
            return false;
        }
        UpgradeViewModelData upgradeViewModelData = (UpgradeViewModelData) obj;
        // One differing field is enough to make the objects unequal. Two null users, ids or plans
        // count as equal, so two default snapshots compare equal.
        if (!Intrinsics.areEqual(this.user, upgradeViewModelData.user) || !Intrinsics.areEqual(this.businessId, upgradeViewModelData.businessId) || this.hasPowerUserPlan != upgradeViewModelData.hasPowerUserPlan || this.hasBuildPlan != upgradeViewModelData.hasBuildPlan || this.hasAppStoreSubscription != upgradeViewModelData.hasAppStoreSubscription || this.hasWebSubscription != upgradeViewModelData.hasWebSubscription || this.isOwner != upgradeViewModelData.isOwner || !Intrinsics.areEqual(this.oldSubscriptionPlan, upgradeViewModelData.oldSubscriptionPlan) || !Intrinsics.areEqual(this.newSubscriptionPlan, upgradeViewModelData.newSubscriptionPlan)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int userHash;
        int businessIdHash;
        User user = this.user;
        // newPlanHash stays 0 when the new plan is null, as it always is for snapshots built
        // through the mask constructor.
        int newPlanHash = 0;
        if (user == null) {
            userHash = 0;
        } else {
            userHash = user.hashCode();
        }
        int result = userHash * 31;
        Integer businessId = this.businessId;
        if (businessId == null) {
            businessIdHash = 0;
        } else {
            businessIdHash = businessId.hashCode();
        }
        // The fields fold in declaration order as result*31 plus the next part, with each flag
        // adding 1 or 0 and each null adding 0. For example, a snapshot with every field null or
        // false hashes to 0.
        int flagsHash = (((((((((((result + businessIdHash) * 31) + (this.hasPowerUserPlan ? 1 : 0)) * 31) + (this.hasBuildPlan ? 1 : 0)) * 31) + (this.hasAppStoreSubscription ? 1 : 0)) * 31) + (this.hasWebSubscription ? 1 : 0)) * 31) + (this.isOwner ? 1 : 0)) * 31;
        SubscriptionPlan oldSubscriptionPlan = this.oldSubscriptionPlan;
        // The old plan's hash, or 0 when it is null, is added and the sum multiplied by 31 before
        // the new plan is added last. Equal snapshots therefore always hash the same.
        int hashCode = (flagsHash + (oldSubscriptionPlan == null ? 0 : oldSubscriptionPlan.hashCode())) * 31;
        SubscriptionPlan newSubscriptionPlan = this.newSubscriptionPlan;
        if (newSubscriptionPlan != null) {
            newPlanHash = newSubscriptionPlan.hashCode();
        }
        return hashCode + newPlanHash;
    }

    @Override
    public String toString() {
        return "ViewModelData(user=" + this.user + ", businessId=" + this.businessId + ", hasPowerUserPlan=" + this.hasPowerUserPlan + ", hasBuildPlan=" + this.hasBuildPlan + ", hasAppStoreSubscription=" + this.hasAppStoreSubscription + ", hasWebSubscription=" + this.hasWebSubscription + ", isOwner=" + this.isOwner + ", oldSubscriptionPlan=" + this.oldSubscriptionPlan + ", newSubscriptionPlan=" + this.newSubscriptionPlan + ')';
    }

    public UpgradeViewModelData(User user, Integer businessId, boolean hasPowerUserPlan, boolean hasBuildPlan, boolean hasAppStoreSubscription, boolean hasWebSubscription, boolean isOwner, SubscriptionPlan oldSubscriptionPlan, SubscriptionPlan newSubscriptionPlan) {
        this.user = user;
        this.businessId = businessId;
        this.hasPowerUserPlan = hasPowerUserPlan;
        this.hasBuildPlan = hasBuildPlan;
        this.hasAppStoreSubscription = hasAppStoreSubscription;
        this.hasWebSubscription = hasWebSubscription;
        this.isOwner = isOwner;
        this.oldSubscriptionPlan = oldSubscriptionPlan;
        this.newSubscriptionPlan = newSubscriptionPlan;
    }
}
