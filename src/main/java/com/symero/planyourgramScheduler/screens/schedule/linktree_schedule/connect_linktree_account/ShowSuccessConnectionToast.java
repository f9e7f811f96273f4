/*
 * Singleton LinktreeEffect with no fields, shared through INSTANCE. Since equals checks only the
 * type and hashCode is constant, any two ShowSuccessConnectionToast objects are treated as the
 * same value.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account;

public final class ShowSuccessConnectionToast implements LinktreeEffect {
    public static final ShowSuccessConnectionToast INSTANCE = new ShowSuccessConnectionToast();

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof ShowSuccessConnectionToast;
    }

    public final int hashCode() {
        return -406791123;
    }

    public final String toString() {
        return "ShowSuccessConnectionToast";
    }
}
