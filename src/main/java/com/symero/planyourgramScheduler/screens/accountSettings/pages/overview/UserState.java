/*
 * Immutable pair of a username and an email, compared and hashed by both fields. The constructor
 * does not check either value, so callers decide what may be stored.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.overview;

import kotlin.jvm.internal.Intrinsics;
public final class UserState {
    public final String email;
    public final String username;

    public UserState(String username, String email) {
        this.username = username;
        this.email = email;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserState(username=");
        sb.append(this.username);
        sb.append(", email=");
        return sb.append(this.email).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserState)) {
            return false;
        }
        UserState userState = (UserState) other;
        // Both strings must match under Intrinsics.areEqual, which treats two nulls as equal.
        if (!Intrinsics.areEqual(this.username, userState.username) || !Intrinsics.areEqual(this.email, userState.email)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is username.hashCode() * 31 + email.hashCode(). Both strings are dereferenced
        // directly.
        return this.email.hashCode() + (this.username.hashCode() * 31);
    }
}
