/*
 * Effect carrying a single hasChanges flag; two GoBack values are equal exactly when their flags
 * match, and toString prints the flag inside the "GoBack(hasChanges=...)" form.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list;

public final class GoBack implements LinktreeListEffect {
    public final boolean hasChanges;

    public GoBack(boolean hasChanges) {
        this.hasChanges = hasChanges;
    }

    public final String toString() {
        return androidx.compose.animation.i_2.u(new StringBuilder("GoBack(hasChanges="), this.hasChanges, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoBack)) {
            return false;
        }
        return this.hasChanges == ((GoBack) obj).hasChanges;
    }

    /**
     * Gives 1 for true and 0 for false, so equal flags always hash alike as equals requires.
     */
    public final int hashCode() {
        boolean value = this.hasChanges;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }
}
