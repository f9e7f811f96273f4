/*
 * Immutable snapshot of email verification: whether the email is verified, the email itself, and
 * whether a check is loading. Equality, hash code and text form cover all three fields.
 */
package com.symero.planyourgramScheduler.screens.main;

import kotlin.jvm.internal.Intrinsics;

public final class VerificationStatusState {
    public final String email;
    public final boolean isLoading;
    public final boolean isVerified;

    public VerificationStatusState(boolean isVerified, String email, boolean isLoading) {
        this.isVerified = isVerified;
        this.email = email;
        this.isLoading = isLoading;
    }

    /**
     * Returns a new state with only isLoading replaced and the email carried over unchanged; a
     * null email in the source throws.
     */
    public static VerificationStatusState copyWithLoading(VerificationStatusState verificationStatusState, boolean isLoading) {
        String email = verificationStatusState.email;
        Intrinsics.checkNotNullParameter(email, "email");
        return new VerificationStatusState(verificationStatusState.isVerified, email, isLoading);
    }

    public final int hashCode() {
        // Combines the three fields with multiplier 31: verified true, an email hashing to 10 and
        // not loading give (31 + 10) * 31 + 0 = 1271. A null email throws here.
        int isVerified = (this.isVerified ? 1 : 0) * 31;
        return (isVerified + this.email.hashCode()) * 31 + (this.isLoading ? 1 : 0);
    }

    public final String toString() {
        return new StringBuilder("VerificationStatusState(isVerified=").append(this.isVerified)
                .append(", email=").append(this.email).append(", isLoading=").append(this.isLoading).append(')').toString();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerificationStatusState)) {
            return false;
        }
        VerificationStatusState verificationStatusState = (VerificationStatusState) other;
        return this.isVerified == verificationStatusState.isVerified && Intrinsics.areEqual(this.email, verificationStatusState.email) && this.isLoading == verificationStatusState.isLoading;
    }
}
