/*
 * Wraps one nullable business id as a value object. Two holders are equal when their ids are equal
 * or both null, hashCode follows the same rule, and toString prints the id under a ViewModelData
 * label.
 */
package com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeBusinessIdHolder {
    public final Integer businessId;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpgradeBusinessIdHolder)) {
            return false;
        }
        UpgradeBusinessIdHolder upgradeBusinessIdHolder = (UpgradeBusinessIdHolder) obj;
        return Intrinsics.areEqual(this.businessId, upgradeBusinessIdHolder.businessId);
    }

    @Override
    public int hashCode() {
        Integer num = this.businessId;
        // A null id hashes to 0, as does an id of 0; those two holders therefore share a hash but
        // are not equal.
        if (num == null) {
            return 0;
        }
        return num.hashCode();
    }

    public UpgradeBusinessIdHolder(Integer businessId) {
        this.businessId = businessId;
    }

    @Override
    public String toString() {
        return "ViewModelData(businessId=" + this.businessId + ')';
    }
}
