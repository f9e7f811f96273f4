/*
 * Event carrying one Linktree username string; two events are equal when their usernames are
 * equal, and the hash is the string's own.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list;

import kotlin.jvm.internal.Intrinsics;



public final class OnOpenLinktreeAccount implements LinktreeListEvent {
    public final String linktreeUsername;

    public OnOpenLinktreeAccount(String linktreeUsername) {
        // A null username throws here, so hashCode can call linktreeUsername.hashCode() directly.
        Intrinsics.checkNotNullParameter(linktreeUsername, "linktreeUsername");
        this.linktreeUsername = linktreeUsername;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OnOpenLinktreeAccount(linktreeUsername=");
        // For a username "abc" this yields OnOpenLinktreeAccount(linktreeUsername=abc).
        return sb.append(this.linktreeUsername).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnOpenLinktreeAccount)) {
            return false;
        }
        return Intrinsics.areEqual(this.linktreeUsername, ((OnOpenLinktreeAccount) obj).linktreeUsername);
    }

    public final int hashCode() {
        return this.linktreeUsername.hashCode();
    }
}
