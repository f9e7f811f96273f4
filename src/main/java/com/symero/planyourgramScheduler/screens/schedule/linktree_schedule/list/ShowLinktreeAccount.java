/*
 * Effect carrying one Linktree username string; equality compares the usernames, and the hash is
 * the string's own, so effects naming the same user are equal.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list;

import kotlin.jvm.internal.Intrinsics;



public final class ShowLinktreeAccount implements LinktreeListEffect {
    public final String linktreeUsername;

    public ShowLinktreeAccount(String linktreeUsername) {
        // A null username throws here, so hashCode can call linktreeUsername.hashCode() directly.
        Intrinsics.checkNotNullParameter(linktreeUsername, "linktreeUsername");
        this.linktreeUsername = linktreeUsername;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ShowLinktreeAccount(linktreeUsername=");
        // For a username "abc" this yields ShowLinktreeAccount(linktreeUsername=abc).
        return sb.append(this.linktreeUsername).append(')').toString();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowLinktreeAccount)) {
            return false;
        }
        return Intrinsics.areEqual(this.linktreeUsername, ((ShowLinktreeAccount) other).linktreeUsername);
    }

    public final int hashCode() {
        return this.linktreeUsername.hashCode();
    }
}
