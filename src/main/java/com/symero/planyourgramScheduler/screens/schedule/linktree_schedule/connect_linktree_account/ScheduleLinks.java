/*
 * LinktreeState value holding a single boolean, hasIgGrid. Only two distinct values exist: the one
 * with true hashes to 1 and the one with false hashes to 0.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account;

import androidx.compose.animation.i_2;

public final class ScheduleLinks implements LinktreeState {
    public final boolean hasIgGrid;

    public ScheduleLinks(boolean hasIgGrid) {
        this.hasIgGrid = hasIgGrid;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ScheduleLinks) {
            // Another ScheduleLinks is equal only when its flag matches; an object of any other
            // type is unequal.
            return this.hasIgGrid == ((ScheduleLinks) object).hasIgGrid;
        }
        return false;
    }

    public final int hashCode() {
        return this.hasIgGrid ? 1 : 0;
    }

    public final String toString() {
        return i_2.u(new StringBuilder("ScheduleLinks(hasIgGrid="), this.hasIgGrid, ')');
    }
}
