/*
 * Immutable value for the workspace footer row: an id, a business id and an optional
 * available-brands count, with equals and hashCode over all three fields so list diffing notices a
 * change in any of them.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;

import kotlin.jvm.internal.Intrinsics;
public final class WorkspaceFooterItem implements DelegateItem {
    public final String id;
    public final int businessId;
    /**
     * Nullable; in equals, null is a distinct value from 0.
     */
    public final Integer availableBrandsCount;

    public WorkspaceFooterItem(String id, int businessId, Integer availableBrandsCount) {
        this.id = id;
        this.businessId = businessId;
        this.availableBrandsCount = availableBrandsCount;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        // id must be non-null or this throws NullPointerException. Example: id "a" (hash 97),
        // businessId 2 and a null count give (97*31+2)*31+0 = 93279.
        return (this.id.hashCode() * 31 + Integer.hashCode(this.businessId)) * 31 + (this.availableBrandsCount == null ? 0 : this.availableBrandsCount.hashCode());
    }

    @Override
    public final String toString() {
        return "WorkspaceFooterItem(id=" + this.id + ", businessId=" + this.businessId + ", availableBrandsCount=" + this.availableBrandsCount + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WorkspaceFooterItem)) {
            return false;
        } else {
            WorkspaceFooterItem otherItem = (WorkspaceFooterItem) other;
            if (!Intrinsics.areEqual(this.id, otherItem.id)) {
                return false;
            } else if (this.businessId != otherItem.businessId) {
                return false;
            } else {
                return Intrinsics.areEqual(this.availableBrandsCount, otherItem.availableBrandsCount);
            }
        }
    }
}
