/*
 * Field-less effect value whose equality is decided by type alone, so INSTANCE equals every other
 * DeleteLinks and all of them return the same fixed hash.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list;

public final class DeleteLinks implements LinktreeListEffect {
    public static final DeleteLinks INSTANCE = new DeleteLinks();

    public DeleteLinks() {
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof DeleteLinks);
    }

    public final String toString() {
        return "DeleteLinks";
    }

    public final int hashCode() {
        return 560362324;
    }
}
