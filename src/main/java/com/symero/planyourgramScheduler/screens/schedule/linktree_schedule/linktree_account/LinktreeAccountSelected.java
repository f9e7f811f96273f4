/*
 * Stateless effect with one shared INSTANCE; every instance compares equal to every other, so a
 * newly built one still matches INSTANCE.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account;

public final class LinktreeAccountSelected implements LinktreeAccountEffect {
    public static final LinktreeAccountSelected INSTANCE = new LinktreeAccountSelected();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LinktreeAccountSelected)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash, consistent with equals treating all instances as equal.
        return -1973703219;
    }

    @Override
    public final String toString() {
        return "LinktreeAccountSelected";
    }
}
