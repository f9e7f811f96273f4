/*
 * Holds one snapshot of the team screen: the collapsed workspace ids, the workspace list, the team
 * items and the isNude flag. It offers value equality over all four fields and a copy helper that
 * swaps selected fields.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list;

import androidx.compose.animation.i_2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class TeamScreenData {
    public final Set collapsedWorkspaces;
    public final boolean isNude;
    public final List teamItems;
    public final List workspaces;

    /**
     * Each collection is stored by reference, so a later change made through a passed set or list
     * shows through this snapshot.
     */
    public TeamScreenData(Set collapsedWorkspaces, List workspaces, List teamItems, boolean isNude) {
        Intrinsics.checkNotNullParameter(collapsedWorkspaces, "collapsedWorkspaces");
        Intrinsics.checkNotNullParameter(workspaces, "workspaces");
        Intrinsics.checkNotNullParameter(teamItems, "teamItems");
        this.collapsedWorkspaces = collapsedWorkspaces;
        this.workspaces = workspaces;
        this.teamItems = teamItems;
        this.isNude = isNude;
    }

    @Override
    public final int hashCode() {
        // Starts from the collapsedWorkspaces hash times 31, passes workspaces and then teamItems
        // through i_2.g, and adds 1 when isNude. It draws on the same four fields equals compares,
        // so equal snapshots hash alike.
        int g = i_2.g(this.teamItems, i_2.g(this.workspaces, this.collapsedWorkspaces.hashCode() * 31, 31), 31);
        return g + (this.isNude ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "Data(collapsedWorkspaces=" + this.collapsedWorkspaces + ", workspaces=" + this.workspaces + ", teamItems=" + this.teamItems + ", isNude=" + this.isNude + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TeamScreenData)) {
            return false;
        }
        TeamScreenData data = (TeamScreenData) other;
        // Set and list equality is by contents, so two snapshots built separately with the same
        // ids and items compare equal.
        if (!Intrinsics.areEqual(this.collapsedWorkspaces, data.collapsedWorkspaces)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.workspaces, data.workspaces)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.teamItems, data.teamItems)) {
            return false;
        }
        if (this.isNude != data.isNude) {
            return false;
        }
        return true;
    }

    /**
     * Each set mask bit keeps the old value: 1 for collapsedWorkspaces, 2 for workspaces, 4 for
     * teamItems, 8 for isNude; a clear bit takes the argument instead. A null passed under a clear
     * bit fails the checks below.
     */
    public static TeamScreenData copy$default(TeamScreenData other, LinkedHashSet collapsed, List workspaces, ArrayList teamItems, boolean nude, int mask) {
        boolean isNude;
        Set newCollapsed = (mask & 1) != 0 ? other.collapsedWorkspaces : collapsed;
        List newWorkspaces = (mask & 2) != 0 ? other.workspaces : workspaces;
        List newTeamItems = (mask & 4) != 0 ? other.teamItems : teamItems;
        if ((mask & 8) != 0) {
            isNude = other.isNude;
        } else {
            isNude = nude;
        }
        // Forces a NullPointerException for a null other even when mask is 0 and no field was read
        // from it.
        other.getClass();
        Intrinsics.checkNotNullParameter(newCollapsed, "collapsedWorkspaces");
        Intrinsics.checkNotNullParameter(newWorkspaces, "workspaces");
        Intrinsics.checkNotNullParameter(newTeamItems, "teamItems");
        return new TeamScreenData(newCollapsed, newWorkspaces, newTeamItems, isNude);
    }
}
