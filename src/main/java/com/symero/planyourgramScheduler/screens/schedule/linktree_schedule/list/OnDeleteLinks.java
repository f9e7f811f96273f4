/*
 * Field-less event compared by type alone, so the shared INSTANCE equals every newly constructed
 * OnDeleteLinks and each one returns the same constant hash.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list;

public final class OnDeleteLinks implements LinktreeListEvent {
    public static final OnDeleteLinks INSTANCE = new OnDeleteLinks();

    public OnDeleteLinks() {
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof OnDeleteLinks);
    }

    public final String toString() {
        return "OnDeleteLinks";
    }

    public final int hashCode() {
        return -490823421;
    }
}
