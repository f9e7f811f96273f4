/*
 * Singleton LinktreeState value with no fields. Any None instance equals INSTANCE, and its
 * constant hash code keeps equal instances hashing alike.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account;

public final class None implements LinktreeState {
    public static final None INSTANCE = new None();

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof None;
    }

    public final int hashCode() {
        return -1645592459;
    }

    public final String toString() {
        return "None";
    }
}
