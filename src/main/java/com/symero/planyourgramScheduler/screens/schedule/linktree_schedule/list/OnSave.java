/*
 * Event with one ignoreWarning flag, compared by value and printed as "OnSave(ignoreWarning=...)".
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list;

public final class OnSave implements LinktreeListEvent {
    public final boolean ignoreWarning;

    public OnSave(boolean ignoreWarning) {
        this.ignoreWarning = ignoreWarning;
    }

    public final String toString() {
        return androidx.compose.animation.i_2.u(new StringBuilder("OnSave(ignoreWarning="), this.ignoreWarning, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnSave)) {
            return false;
        }
        return this.ignoreWarning == ((OnSave) obj).ignoreWarning;
    }

    /**
     * Returns 1 for true and 0 for false, keeping the hash consistent with equals on the single
     * flag.
     */
    public final int hashCode() {
        boolean value = this.ignoreWarning;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }
}
