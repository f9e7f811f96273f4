/*
 * Singleton LinktreeEffect with no fields, shared through INSTANCE. Equality checks only the type,
 * and the fixed hash code keeps any two ShowEmailMismatchModal objects equal in hashed
 * collections.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account;

public final class ShowEmailMismatchModal implements LinktreeEffect {
    public static final ShowEmailMismatchModal INSTANCE = new ShowEmailMismatchModal();

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof ShowEmailMismatchModal;
    }

    public final int hashCode() {
        return -1397518454;
    }

    public final String toString() {
        return "ShowEmailMismatchModal";
    }
}
