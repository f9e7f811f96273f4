/*
 * Immutable model for a workspace header row, with value equality over all four fields, so
 * DiffUtil treats a name or expand change as a content change. id is the row identity, and
 * isExpanded chooses the arrow icon in WorkspaceHeaderViewHolder.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import kotlin.jvm.internal.Intrinsics;

public final class WorkspaceHeaderItem implements DelegateItem {
    public final String id;
    public final int businessId;
    public final String workspaceName;
    public final boolean isExpanded;

    /**
     * businessId comes before id in the argument order, unlike the field order.
     */
    public WorkspaceHeaderItem(int businessId, String id, String workspaceName, boolean isExpanded) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.businessId = businessId;
        this.workspaceName = workspaceName;
        this.isExpanded = isExpanded;
    }

    @Override
    public final String getId() {
        return id;
    }

    public final int hashCode() {
        // A 31-multiplier chain over id, businessId, workspaceName and isExpanded, the same fields
        // that equals compares.
        int hashCode2 = ((((id.hashCode() * 31) + businessId) * 31) + workspaceName.hashCode()) * 31;
        return hashCode2 + (isExpanded ? 1 : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WorkspaceHeaderItem(id=");
        sb.append(this.id);
        sb.append(", businessId=");
        sb.append(this.businessId);
        sb.append(", workspaceName=");
        sb.append(this.workspaceName);
        sb.append(", isExpanded=");
        sb.append(this.isExpanded);
        sb.append(')');
        return sb.toString();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkspaceHeaderItem)) {
            return false;
        }
        WorkspaceHeaderItem workspaceHeaderItem = (WorkspaceHeaderItem) other;
        // A header with the same name and expand state but a different businessId still counts as
        // changed.
        return Intrinsics.areEqual(this.id, workspaceHeaderItem.id) && this.businessId == workspaceHeaderItem.businessId && Intrinsics.areEqual(this.workspaceName, workspaceHeaderItem.workspaceName) && this.isExpanded == workspaceHeaderItem.isExpanded;
    }
}
