/*
 * Holds one row of the account-settings team list and gives it value equality over its id,
 * workspace name, team count, member list and collapsed flag. Two models built from the same data
 * therefore compare equal.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model;

import androidx.compose.animation.i_2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TeamItemModel {
    public final int teamCount;
    public final List members;
    public final boolean isCollapsed;
    public final int teamId;
    public final String workspaceName;

    public TeamItemModel(int teamId, int teamCount, String workspaceName, List members, boolean isCollapsed) {
        this.teamId = teamId;
        this.workspaceName = workspaceName;
        this.teamCount = teamCount;
        this.members = members;
        this.isCollapsed = isCollapsed;
    }

    @Override
    public int hashCode() {
        // Starts from teamId's hash times 31 and feeds in workspaceName, teamCount and members in
        // the same order that equals checks them. It ends by adding 1 for a collapsed row and 0
        // otherwise.
        return i_2.g(this.members, i_2.b(this.teamCount, i_2.f(this.workspaceName, Integer.hashCode(this.teamId) * 31, 31), 31), 31) + (this.isCollapsed ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TeamItemModel(id=");
        sb.append(this.teamId);
        sb.append(", workspaceName=");
        sb.append(this.workspaceName);
        sb.append(", teamCount=");
        sb.append(this.teamCount);
        sb.append(", members=");
        sb.append(this.members);
        sb.append(", isCollapsed=");
        // The label printed for teamId is "id=", while every other field is printed under its own
        // name.
        return i_2.u(sb, this.isCollapsed, ')');
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamItemModel)) {
            return false;
        }
        TeamItemModel teamItemModel = (TeamItemModel) obj;
        // The int id is compared first, so rows for different teams return false before any string
        // or list comparison runs.
        if (this.teamId != teamItemModel.teamId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.workspaceName, teamItemModel.workspaceName)) {
            return false;
        }
        if (this.teamCount != teamItemModel.teamCount) {
            return false;
        }
        return Intrinsics.areEqual(this.members, teamItemModel.members) && this.isCollapsed == teamItemModel.isCollapsed;
    }
}
