/*
 * Stateless effect sent to the observer; all instances compare equal, so the shared INSTANCE can
 * be reused.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account;

public final class ReauthorizeLinktree implements LinktreeAccountEffect {
    public static final ReauthorizeLinktree INSTANCE = new ReauthorizeLinktree();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReauthorizeLinktree)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash, consistent with equals matching every instance.
        return 169495019;
    }

    @Override
    public final String toString() {
        return "ReauthorizeLinktree";
    }
}
