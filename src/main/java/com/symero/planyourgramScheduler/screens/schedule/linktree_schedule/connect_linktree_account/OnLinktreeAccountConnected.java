/*
 * Singleton LinktreeEvent without fields, meant to be shared through INSTANCE. Equality is by
 * type, so a separately built instance still matches INSTANCE, and the constant hash code agrees
 * with that.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account;

public final class OnLinktreeAccountConnected implements LinktreeEvent {
    public static final OnLinktreeAccountConnected INSTANCE = new OnLinktreeAccountConnected();

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof OnLinktreeAccountConnected;
    }

    public final int hashCode() {
        return -1188112049;
    }

    public final String toString() {
        return "OnLinktreeAccountConnected";
    }
}
