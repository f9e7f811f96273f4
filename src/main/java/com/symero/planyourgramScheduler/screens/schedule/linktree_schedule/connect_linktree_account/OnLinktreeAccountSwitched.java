/*
 * Singleton LinktreeEvent without fields, shared through INSTANCE. Equality checks only the type,
 * and the hash code is a fixed constant, so all instances behave as one value.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account;

public final class OnLinktreeAccountSwitched implements LinktreeEvent {
    public static final OnLinktreeAccountSwitched INSTANCE = new OnLinktreeAccountSwitched();

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof OnLinktreeAccountSwitched;
    }

    public final int hashCode() {
        return -243466291;
    }

    public final String toString() {
        return "OnLinktreeAccountSwitched";
    }
}
