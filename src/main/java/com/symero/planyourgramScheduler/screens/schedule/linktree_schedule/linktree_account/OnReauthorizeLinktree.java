/*
 * Stateless event requesting reauthorization; the view model reacts by launching handleEvent in
 * its scope on the default dispatcher.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account;

public final class OnReauthorizeLinktree implements LinktreeAccountEvent {
    public static final OnReauthorizeLinktree INSTANCE = new OnReauthorizeLinktree();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnReauthorizeLinktree)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash, since all instances compare equal.
        return 687097932;
    }

    @Override
    public final String toString() {
        return "OnReauthorizeLinktree";
    }
}
