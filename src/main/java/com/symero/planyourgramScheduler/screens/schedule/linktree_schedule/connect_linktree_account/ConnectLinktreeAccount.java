/*
 * Singleton LinktreeState value with no fields. Equality is by type alone, so any instance equals
 * INSTANCE, and the fixed hash code keeps that consistent in hashed collections.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account;

public final class ConnectLinktreeAccount implements LinktreeState {
    public static final ConnectLinktreeAccount INSTANCE = new ConnectLinktreeAccount();

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof ConnectLinktreeAccount;
    }

    public final int hashCode() {
        return -1808852440;
    }

    public final String toString() {
        return "ConnectLinktreeAccount";
    }
}
