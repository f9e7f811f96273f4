/*
 * Field-less effect compared by type alone, so the shared INSTANCE equals every newly constructed
 * ShowSwitchLinktreeAccount and each one returns the same constant hash.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list;

public final class ShowSwitchLinktreeAccount implements LinktreeListEffect {
    public static final ShowSwitchLinktreeAccount INSTANCE = new ShowSwitchLinktreeAccount();

    public ShowSwitchLinktreeAccount() {
    }

    public final boolean equals(Object other) {
        return this == other || (other instanceof ShowSwitchLinktreeAccount);
    }

    public final String toString() {
        return "ShowSwitchLinktreeAccount";
    }

    public final int hashCode() {
        return -1778537558;
    }
}
