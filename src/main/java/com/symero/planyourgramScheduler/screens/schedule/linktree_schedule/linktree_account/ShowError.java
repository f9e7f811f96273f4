/*
 * Effect carrying an error message for the observer; equality and hash depend only on that
 * message.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account;

import java.util.Objects;

public final class ShowError implements LinktreeAccountEffect {
    public final String errorMessage;

    public ShowError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ShowError(errorMessage=").append(errorMessage).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowError)) {
            return false;
        }
        ShowError other = (ShowError) o;
        // Two null messages compare equal.
        if (!Objects.equals(errorMessage, other.errorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null message: equals accepts null, but this call throws
        // NullPointerException on it.
        return errorMessage.hashCode();
    }
}
