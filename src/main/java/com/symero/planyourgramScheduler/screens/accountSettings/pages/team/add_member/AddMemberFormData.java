/*
 * Holds the add-member form's chosen role and chosen brand id list as one immutable value, with
 * equality and hashing over both fields, so two forms with the same role and equal list contents
 * compare equal. The constructor rejects null for either field, and the copy helper builds a new
 * instance that reuses fields from an existing one wherever the mask asks.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AddMemberFormData {

    public final String selectedRole;

    public final List selectedBrandIds;

    /**
     * Both arguments are checked before assignment, so a null role or list throws at construction
     * and no instance ever holds null.
     */
    public AddMemberFormData(String selectedRole, List selectedBrandIds) {
        Intrinsics.checkNotNullParameter(selectedRole, "selectedRole");
        Intrinsics.checkNotNullParameter(selectedBrandIds, "selectedBrandIds");
        this.selectedRole = selectedRole;
        this.selectedBrandIds = selectedBrandIds;
    }

    // Each set bit of mask takes the matching value from data instead of the argument.
    public static AddMemberFormData copy$default(AddMemberFormData data, String selectedRole, ArrayList selectedBrandIds, int mask) {
        String selectedRoleNew = selectedRole;
        List selectedBrandIdsNew = selectedBrandIds;
        // Example: mask 1 keeps the role of data and takes the given list; mask 3 returns a copy
        // equal to data.
        if ((mask & 1) != 0) selectedRoleNew = data.selectedRole;
        if ((mask & 2) != 0) selectedBrandIdsNew = data.selectedBrandIds;
        // The checks run after the mask is applied, so a null argument is accepted when its bit is
        // set.
        Intrinsics.checkNotNullParameter(selectedRoleNew, "selectedRole");
        Intrinsics.checkNotNullParameter(selectedBrandIdsNew, "selectedBrandIds");
        return new AddMemberFormData(selectedRoleNew, selectedBrandIdsNew);
    }

    public String toString() {
        return "Data(selectedRole=" + this.selectedRole + ", selectedBrandIds=" + this.selectedBrandIds + ")";
    }

    public int hashCode() {
        // The hash is role hash * 31 + list hash, matching the two fields equals compares; the
        // list hash depends on its contents, so changing the list after use as a map key changes
        // the hash.
        return (this.selectedRole.hashCode() * 31) + this.selectedBrandIds.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddMemberFormData)) {
            return false;
        }
        AddMemberFormData data = (AddMemberFormData) other;
        if (!Intrinsics.areEqual(this.selectedRole, data.selectedRole)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedBrandIds, data.selectedBrandIds)) {
            return false;
        }
        return true;
    }
}
