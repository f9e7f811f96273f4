/*
 * Holds the name and optional email shown for a team member as an immutable value; fullName must
 * be non-null, email may be null. Equality compares both fields with null-aware checks, and the
 * hash treats a null email as 0.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.details;

import kotlin.jvm.internal.Intrinsics;

public final class TeamMemberHeader {

    public final String fullName;
    public final String email;

    public TeamMemberHeader(String fullName, String email) {
        Intrinsics.checkNotNullParameter(fullName, "fullName");
        this.fullName = fullName;
        this.email = email;
    }

    public String toString() {
        return "HeaderData(fullName=" + this.fullName + ", email=" + this.email + ')';
    }

    public int hashCode() {
        // Example: with a null email the hash is fullName.hashCode() * 31 + 0.
        int result = this.fullName.hashCode() * 31;
        String emailValue = this.email;
        return result + (emailValue == null ? 0 : emailValue.hashCode());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TeamMemberHeader)) {
            return false;
        }
        TeamMemberHeader teamMemberHeader = (TeamMemberHeader) other;
        if (!Intrinsics.areEqual(this.fullName, teamMemberHeader.fullName)) {
            return false;
        }
        return Intrinsics.areEqual(this.email, teamMemberHeader.email);
    }
}
