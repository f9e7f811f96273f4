/*
 * Event naming a link by an int index, compared by value; Integer.hashCode returns the index
 * itself, so index 3 hashes to 3.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list;



public final class OnLinkDeleted implements LinktreeListEvent {
    public final int index;

    public OnLinkDeleted(int index) {
        // The index is stored as given, with no range or sign check.
        this.index = index;
    }

    public final String toString() {
        return new StringBuilder("OnLinkDeleted(index=").append(this.index).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnLinkDeleted)) {
            return false;
        }
        return this.index == ((OnLinkDeleted) obj).index;
    }

    public final int hashCode() {
        return Integer.hashCode(this.index);
    }
}
