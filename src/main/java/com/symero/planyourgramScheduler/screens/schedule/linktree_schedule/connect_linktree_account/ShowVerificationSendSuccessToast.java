/*
 * Singleton LinktreeEffect with no fields, shared through INSTANCE. Equality depends only on the
 * class, and the constant hash code matches that, so every ShowVerificationSendSuccessToast
 * instance compares and hashes alike.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account;

public final class ShowVerificationSendSuccessToast implements LinktreeEffect {
    public static final ShowVerificationSendSuccessToast INSTANCE = new ShowVerificationSendSuccessToast();

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof ShowVerificationSendSuccessToast;
    }

    public final int hashCode() {
        return -1093557426;
    }

    public final String toString() {
        return "ShowVerificationSendSuccessToast";
    }
}
