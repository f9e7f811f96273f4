/*
 * Holds an immutable snapshot of the workspace screen's state: the signed-in user id, the active
 * account id, the businesses with their accounts, and the ids of businesses whose sections are
 * collapsed. A new snapshot comes from the constructor or from copy, where a bit mask chooses
 * which fields come from an existing snapshot. findBusinessAccounts looks an entry up by business
 * id. equals, hashCode and toString all cover the same four fields, so two snapshots with equal
 * contents compare equal and hash alike.
 */
package com.symero.planyourgramScheduler.screens.workspace;

import androidx.compose.animation.i_2;

import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts;
import com.symero.planyourgramScheduler.data.model.user.UserBusiness;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class WorkspaceData {
    /**
     * Entries are BusinessesWithAccounts, and their order sets the order of the workspace sections
     * built from this list.
     */
    public final List businessList;
    /**
     * Holds business ids as Integer values; a business whose id is in this set is shown collapsed.
     */
    public final Set collapsedWorkspaces;
    public final int activeAccountId;
    public final int userId;

    public WorkspaceData(int userId, int activeAccountId, List businessList, Set collapsedWorkspaces) {
        Intrinsics.checkNotNullParameter(businessList, "businessList");
        Intrinsics.checkNotNullParameter(collapsedWorkspaces, "collapsedWorkspaces");
        this.userId = userId;
        this.activeAccountId = activeAccountId;
        this.businessList = businessList;
        this.collapsedWorkspaces = collapsedWorkspaces;
    }

    // Each set bit in mask takes that field from the source instead of the argument.
    public static WorkspaceData copy(WorkspaceData workspaceData, int userId, int activeAccountId, List businessList, LinkedHashSet collapsedWorkspaces, int mask) {
        // Example: mask 7 sets bits 1, 2 and 4, so userId, activeAccountId and businessList come
        // from the source and only collapsedWorkspaces comes from the argument.
        Set resolvedCollapsed = collapsedWorkspaces;
        if ((mask & 1) != 0) {
            userId = workspaceData.userId;
        }
        if ((mask & 2) != 0) {
            activeAccountId = workspaceData.activeAccountId;
        }
        if ((mask & 4) != 0) {
            businessList = workspaceData.businessList;
        }
        List resolvedBusinessList = businessList;
        if ((mask & 8) != 0) {
            resolvedCollapsed = workspaceData.collapsedWorkspaces;
        }
        // Throws NullPointerException when the source snapshot is null, before any new instance is
        // built.
        workspaceData.getClass();
        Intrinsics.checkNotNullParameter(resolvedBusinessList, "businessList");
        Intrinsics.checkNotNullParameter(resolvedCollapsed, "collapsedWorkspaces");
        return new WorkspaceData(userId, activeAccountId, resolvedBusinessList, resolvedCollapsed);
    }

    /**
     * Scans linearly and returns the first entry whose business id equals businessId. Entries with
     * a null business or a null id are skipped, and null comes back for an empty list or when
     * nothing matches.
     */
    public final BusinessesWithAccounts findBusinessAccounts(int businessId) {
        Iterator it = businessList.iterator();
        Object found = null;
        while (true) {
            found = null;
            if (it.hasNext()) {
                Object next = it.next();
                UserBusiness business = ((BusinessesWithAccounts) next).getBusiness();
                if (business != null) {
                    Integer id = business.getId();
                    // The id is unboxed for the comparison only after the null check, so a null id
                    // can't throw here.
                    if (id != null && id == businessId) {
                        found = next;
                        break;
                    }
                }
            } else {
                break;
            }
        }
        return (BusinessesWithAccounts) found;
    }

    @Override
    public final int hashCode() {
        // Mixes the four fields with multiplier 31, which keeps the hash consistent with equals,
        // since equals compares the same fields.
        return this.collapsedWorkspaces.hashCode() + i_2.g(this.businessList, i_2.b(this.activeAccountId, Integer.hashCode(this.userId) * 31, 31), 31);
    }

    @Override
    public final boolean equals(Object other) {
        // The int fields are compared first, and the list and set are compared by content through
        // areEqual.
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkspaceData)) {
            return false;
        }
        WorkspaceData workspaceData = (WorkspaceData) other;
        if (this.userId != workspaceData.userId) {
            return false;
        }
        if (this.activeAccountId != workspaceData.activeAccountId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.businessList, workspaceData.businessList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.collapsedWorkspaces, workspaceData.collapsedWorkspaces)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "WorkspaceData(userId=" + this.userId + ", activeAccountId=" + this.activeAccountId + ", businessList=" + this.businessList + ", collapsedWorkspaces=" + this.collapsedWorkspaces + ")";
    }
}
