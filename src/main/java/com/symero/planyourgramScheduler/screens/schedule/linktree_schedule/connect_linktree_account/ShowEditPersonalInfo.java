/*
 * LinktreeEffect carrying a username and an email. Equality compares both strings.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account;

import kotlin.jvm.internal.Intrinsics;


public final class ShowEditPersonalInfo implements LinktreeEffect {
    public final String email;
    public final String username;

    /**
     * Arguments come in username-then-email order, while the fields are declared email first.
     * Neither argument is checked for null here.
     */
    public ShowEditPersonalInfo(String username, String email) {
        this.username = username;
        this.email = email;
    }

    public final int hashCode() {
        // Reads both fields directly, so both must be non-null, whereas equals uses areEqual and
        // accepts nulls. Example: with a username hash of u and an email hash of e, the result is
        // 31*u + e.
        return this.email.hashCode() + (this.username.hashCode() * 31);
    }

    public final String toString() {
        return new StringBuilder("ShowEditPersonalInfo(username=").append(this.username).append(", email=").append(this.email).append(')').toString();
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ShowEditPersonalInfo)) {
            return false;
        }
        ShowEditPersonalInfo showEditPersonalInfo = (ShowEditPersonalInfo) object;
        return Intrinsics.areEqual(this.username, showEditPersonalInfo.username) && Intrinsics.areEqual(this.email, showEditPersonalInfo.email);
    }
}
