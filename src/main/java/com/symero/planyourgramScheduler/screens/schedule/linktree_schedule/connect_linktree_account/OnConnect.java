/*
 * Singleton LinktreeEvent with no payload. Equality is by type alone, and the constant hash code
 * keeps that consistent wherever events are hashed or compared.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account;

public final class OnConnect implements LinktreeEvent {
    public static final OnConnect INSTANCE = new OnConnect();

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof OnConnect;
    }

    public final int hashCode() {
        return 1472826447;
    }

    public final String toString() {
        return "OnConnect";
    }
}
