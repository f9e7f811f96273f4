/*
 * Marker effect with no fields; equality is by type alone, so INSTANCE and any newly built Cancel
 * are equal and share one fixed hash code.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list;

public final class Cancel implements LinktreeListEffect {
    public static final Cancel INSTANCE = new Cancel();

    public Cancel() {
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof Cancel);
    }

    public final String toString() {
        return "Cancel";
    }

    public final int hashCode() {
        return 288943156;
    }
}
