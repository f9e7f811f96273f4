/*
 * Singleton LinktreeEvent without fields, shared through INSTANCE. Equality checks only the class,
 * and the fixed hash code matches that, so any two OnSendVerificationEmail objects are
 * interchangeable.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account;

public final class OnSendVerificationEmail implements LinktreeEvent {
    public static final OnSendVerificationEmail INSTANCE = new OnSendVerificationEmail();

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof OnSendVerificationEmail;
    }

    public final int hashCode() {
        return 336678462;
    }

    public final String toString() {
        return "OnSendVerificationEmail";
    }
}
