/*
 * Row model for one team member within a workspace. It holds a string id used for list diffing,
 * the numeric member id, the status, the full name, the workspace id, an optional email and a list
 * of brands. Equality and hashing cover all seven fields, so two rows are unequal whenever any
 * field differs.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model;

import androidx.compose.animation.i_2;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MemberItemModel implements DelegateItem {
    /**
     * Returned by getId for delegate diffing; it is null-checked at construction, unlike email and
     * brands.
     */
    public final String id;
    public final int memberId;
    public final MemberItemModel$Status status;
    public final String fullName;
    public final int workspaceId;
    public final String email;
    /**
     * Declared as List, while the constructor accepts only an ArrayList.
     */
    public final List brands;

    public MemberItemModel(String id, int memberId, MemberItemModel$Status status, String fullName, int workspaceId, String email, ArrayList brands) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(fullName, "fullName");
        this.id = id;
        this.memberId = memberId;
        this.status = status;
        this.fullName = fullName;
        this.workspaceId = workspaceId;
        this.email = email;
        this.brands = brands;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, with each step seeding the next; a null email
        // contributes 0 at its step.
        int withId = this.id.hashCode() * 31;
        int withMemberId = i_2.b(this.memberId, withId, 31);
        int withStatus = (this.status.hashCode() + withMemberId) * 31;
        int withFullName = i_2.f(this.fullName, withStatus, 31);
        int withWorkspaceId = i_2.b(this.workspaceId, withFullName, 31);
        int withEmail = (withWorkspaceId + (this.email == null ? 0 : this.email.hashCode())) * 31;
        return this.brands.hashCode() + withEmail;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("MemberItemModel(id=");
        sb.append(this.id);
        sb.append(", memberId=");
        sb.append(this.memberId);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", fullName=");
        sb.append(this.fullName);
        sb.append(", workspaceId=");
        sb.append(this.workspaceId);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", brands=");
        sb.append(this.brands);
        return sb.append(')').toString();
    }

    @Override
    public final boolean equals(Object o3) {
        if (this == o3) {
            return true;
        }
        if (!(o3 instanceof MemberItemModel)) {
            return false;
        }
        MemberItemModel memberItemModel = (MemberItemModel) o3;
        if (!Intrinsics.areEqual(this.id, memberItemModel.id)) {
            return false;
        }
        if (this.memberId != memberItemModel.memberId) {
            return false;
        }
        // status is an enum, so == compares the constants.
        if (this.status != memberItemModel.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullName, memberItemModel.fullName)) {
            return false;
        }
        if (this.workspaceId != memberItemModel.workspaceId) {
            return false;
        }
        // areEqual accepts null on either side, and two null emails count as equal.
        if (!Intrinsics.areEqual(this.email, memberItemModel.email)) {
            return false;
        }
        // Compares the brand lists through their equals.
        if (!Intrinsics.areEqual(this.brands, memberItemModel.brands)) {
            return false;
        }
        return true;
    }
}
