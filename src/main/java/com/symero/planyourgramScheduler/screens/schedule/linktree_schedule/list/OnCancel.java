/*
 * Field-less event; any OnCancel equals any other by type, so INSTANCE and a fresh instance are
 * interchangeable and share one fixed hash.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list;

public final class OnCancel implements LinktreeListEvent {
    public static final OnCancel INSTANCE = new OnCancel();

    public OnCancel() {
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof OnCancel);
    }

    public final String toString() {
        return "OnCancel";
    }

    public final int hashCode() {
        return 217623845;
    }
}
