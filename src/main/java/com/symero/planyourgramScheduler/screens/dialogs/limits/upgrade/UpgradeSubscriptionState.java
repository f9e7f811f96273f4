/*
 * Immutable pair of flags saying whether a power-user plan and a build plan are held; the
 * constructor takes power-user first. Equality compares both flags. hashCode is powerUser*31 +
 * build, so the four possible states hash to 0, 1, 31 and 32.
 */
package com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade;

public final class UpgradeSubscriptionState {
    public final boolean hasBuildPlan;
    public final boolean hasPowerUserPlan;

    public UpgradeSubscriptionState(boolean hasPowerUserPlan, boolean hasBuildPlan) {
        this.hasPowerUserPlan = hasPowerUserPlan;
        this.hasBuildPlan = hasBuildPlan;
    }

    @Override
    public String toString() {
        return "SubscriptionState(hasPowerUserPlan=" + this.hasPowerUserPlan + ", hasBuildPlan=" + this.hasBuildPlan + ')';
    }

    @Override
    public int hashCode() {
        return (this.hasBuildPlan ? 1 : 0) + ((this.hasPowerUserPlan ? 1 : 0) * 31);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpgradeSubscriptionState)) {
            return false;
        }
        UpgradeSubscriptionState upgradeSubscriptionState = (UpgradeSubscriptionState) obj;
        if (this.hasPowerUserPlan == upgradeSubscriptionState.hasPowerUserPlan && this.hasBuildPlan == upgradeSubscriptionState.hasBuildPlan) {
            return true;
        }
        return false;
    }
}
