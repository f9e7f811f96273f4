package com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value type wrapping an optional business id; equality and hash depend only on that id.
 */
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
        UpgradeBusinessIdHolder other = (UpgradeBusinessIdHolder) obj;
        return Intrinsics.areEqual(this.businessId, other.businessId);
    }

    @Override
    public int hashCode() {
        Integer id = this.businessId;
        // A null id hashes to 0, which matches how equals treats two null ids as equal.
        if (id == null) {
            return 0;
        }
        return id.hashCode();
    }

    public UpgradeBusinessIdHolder(Integer businessId) {
        this.businessId = businessId;
    }

    @Override
    public String toString() {
        return "ViewModelData(businessId=" + this.businessId + ')';
    }
}
