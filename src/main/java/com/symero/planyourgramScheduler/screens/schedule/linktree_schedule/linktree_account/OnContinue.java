/*
 * Stateless event with one shared INSTANCE; the view model reacts by launching onContinue on the
 * default dispatcher.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account;

public final class OnContinue implements LinktreeAccountEvent {
    public static final OnContinue INSTANCE = new OnContinue();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnContinue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash, since all instances compare equal.
        return -1909256471;
    }

    @Override
    public final String toString() {
        return "OnContinue";
    }
}
