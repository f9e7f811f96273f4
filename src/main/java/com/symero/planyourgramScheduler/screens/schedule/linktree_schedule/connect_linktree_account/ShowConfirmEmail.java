/*
 * Singleton LinktreeEffect with no fields. Equality is by type, and its single constant hash code
 * keeps every ShowConfirmEmail instance equal to INSTANCE.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account;

public final class ShowConfirmEmail implements LinktreeEffect {
    public static final ShowConfirmEmail INSTANCE = new ShowConfirmEmail();

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof ShowConfirmEmail;
    }

    public final int hashCode() {
        return 667726403;
    }

    public final String toString() {
        return "ShowConfirmEmail";
    }
}
