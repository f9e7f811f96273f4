/*
 * Singleton LinktreeEvent with no payload. Equality is by type, and the hash code is one fixed
 * constant, so every OnReconnect instance counts as the same value.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account;

public final class OnReconnect implements LinktreeEvent {
    public static final OnReconnect INSTANCE = new OnReconnect();

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof OnReconnect;
    }

    public final int hashCode() {
        return -383620740;
    }

    public final String toString() {
        return "OnReconnect";
    }
}
