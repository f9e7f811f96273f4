/*
 * Groups the four ids the details screen works with, namely current user, workspace, member and
 * workspace owner, into one immutable value that equals compares field by field.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.details;

public final class TeamMemberIds {
    public final int currentUserId;
    public final int workspaceId;
    public final int workspaceOwnerId;
    public final int memberId;

    /**
     * memberId is the third parameter and workspaceOwnerId the last, unlike the order the fields
     * are declared in, so positional calls must follow this order.
     */
    public TeamMemberIds(int currentUserId, int workspaceId, int memberId, int workspaceOwnerId) {
        this.currentUserId = currentUserId;
        this.workspaceId = workspaceId;
        this.memberId = memberId;
        this.workspaceOwnerId = workspaceOwnerId;
    }

    public String toString() {
        return "Data(currentUserId=" + this.currentUserId + ", workspaceId=" + this.workspaceId + ", memberId=" + this.memberId + ", workspaceOwnerId=" + this.workspaceOwnerId + ')';
    }

    public int hashCode() {
        // Fields are folded in constructor order; e.g. ids (1, 2, 3, 4) hash to
        // ((1*31+2)*31+3)*31+4 = 31810.
        return (((((Integer.hashCode(this.currentUserId) * 31) + Integer.hashCode(this.workspaceId)) * 31) + Integer.hashCode(this.memberId)) * 31) + Integer.hashCode(this.workspaceOwnerId);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TeamMemberIds)) {
            return false;
        }
        TeamMemberIds ids = (TeamMemberIds) other;
        if (this.currentUserId != ids.currentUserId) {
            return false;
        }
        if (this.workspaceId != ids.workspaceId) {
            return false;
        }
        if (this.memberId != ids.memberId) {
            return false;
        }
        if (this.workspaceOwnerId != ids.workspaceOwnerId) {
            return false;
        }
        return true;
    }
}
