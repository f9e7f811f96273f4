/*
 * Field-less event; equality is by type, so INSTANCE equals any other OnSwitchLinktreeAccount, and
 * all of them share one fixed hash code.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list;

public final class OnSwitchLinktreeAccount implements LinktreeListEvent {
    public static final OnSwitchLinktreeAccount INSTANCE = new OnSwitchLinktreeAccount();

    public OnSwitchLinktreeAccount() {
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof OnSwitchLinktreeAccount);
    }

    public final String toString() {
        return "OnSwitchLinktreeAccount";
    }

    public final int hashCode() {
        return 19241110;
    }
}
