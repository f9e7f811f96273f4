/*
 * Singleton LinktreeEvent with no payload. Every OnGoToSettings instance equals every other, and
 * each returns the same fixed hash code, so sets and maps treat them as one.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account;

public final class OnGoToSettings implements LinktreeEvent {
    public static final OnGoToSettings INSTANCE = new OnGoToSettings();

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof OnGoToSettings;
    }

    public final int hashCode() {
        return -1858228607;
    }

    public final String toString() {
        return "OnGoToSettings";
    }
}
