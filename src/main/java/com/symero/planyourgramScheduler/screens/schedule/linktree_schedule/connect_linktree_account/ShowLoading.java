/*
 * LinktreeEffect carrying a single loading flag. Two instances are equal when their flags match,
 * and the hash code is 1 for true and 0 for false.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account;

import androidx.compose.animation.i_2;

public final class ShowLoading implements LinktreeEffect {
    public final boolean isLoading;

    public ShowLoading(boolean isLoading) {
        // Delivered as an effect through the SharedFlow, unlike
        // ConnectLinktreeAccountUiState.loading, which is held as part of the StateFlow state.
        this.isLoading = isLoading;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ShowLoading) {
            return this.isLoading == ((ShowLoading) object).isLoading;
        }
        return false;
    }

    public final int hashCode() {
        return this.isLoading ? 1 : 0;
    }

    public final String toString() {
        return i_2.u(new StringBuilder("ShowLoading(isLoading="), this.isLoading, ')');
    }
}
