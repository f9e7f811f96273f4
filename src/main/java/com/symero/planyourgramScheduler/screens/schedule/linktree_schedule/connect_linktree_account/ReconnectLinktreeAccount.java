/*
 * Singleton LinktreeState value without fields, shared through INSTANCE. Equality is by type
 * alone, and the constant hash code keeps any two ReconnectLinktreeAccount objects equal and
 * hashing alike.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account;

public final class ReconnectLinktreeAccount implements LinktreeState {
    public static final ReconnectLinktreeAccount INSTANCE = new ReconnectLinktreeAccount();

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof ReconnectLinktreeAccount;
    }

    public final int hashCode() {
        return -42261285;
    }

    public final String toString() {
        return "ReconnectLinktreeAccount";
    }
}
