/*
 * Row model for the action that adds a member to a workspace, carrying only the workspace's
 * business id. Every instance reports the same fixed id, so equality also compares businessId to
 * tell apart the rows of different workspaces.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import kotlin.jvm.internal.Intrinsics;

public final class AddNewMemberItemModel implements DelegateItem {
    /**
     * Shared by every instance, so any diffing that keys on getId sees all such rows as the same
     * item.
     */
    public final String id = "AddNewMemberItemModel";
    public final int businessId;

    public AddNewMemberItemModel(int businessId) {
        this.businessId = businessId;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("AddNewMemberItemModel(id=");
        sb.append(id);
        sb.append(", businessId=");
        sb.append(businessId);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object o3) {
        if (this == o3) {
            return true;
        }
        if (!(o3 instanceof AddNewMemberItemModel)) {
            return false;
        }
        AddNewMemberItemModel addNewMemberItemModel = (AddNewMemberItemModel) o3;
        if (!Intrinsics.areEqual(this.id, addNewMemberItemModel.id)) {
            return false;
        }
        return this.businessId == addNewMemberItemModel.businessId;
    }

    @Override
    public final int hashCode() {
        // Equals 31 times the id's hash plus businessId, so two instances with the same businessId
        // always hash alike.
        return Integer.hashCode(this.businessId) + (this.id.hashCode() * 31);
    }
}
