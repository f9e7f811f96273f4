/*
 * Immutable screen state that pairs the current LinktreeState with a loading flag. Equality covers
 * both fields, and copy$default changes one field while keeping the other.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account;

import androidx.compose.animation.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectLinktreeAccountUiState {
    /**
     * Cannot be null: the constructor and copy$default both pass it through checkNotNullParameter,
     * which throws on null.
     */
    public final LinktreeState linktreeState;
    public final boolean loading;

    public ConnectLinktreeAccountUiState(LinktreeState linktreeState, boolean loading) {
        Intrinsics.checkNotNullParameter(linktreeState, "linktreeState");
        this.linktreeState = linktreeState;
        this.loading = loading;
    }

    // Bit 0 of mask keeps the current state, bit 1 keeps the current loading flag.
    public static ConnectLinktreeAccountUiState copy$default(ConnectLinktreeAccountUiState connectLinktreeAccountUiState, LinktreeState linktreeState, boolean loading, int mask) {
        if ((mask & 1) != 0) {
            linktreeState = connectLinktreeAccountUiState.linktreeState;
        }
        if ((mask & 2) != 0) {
            loading = connectLinktreeAccountUiState.loading;
        }
        Intrinsics.checkNotNullParameter(linktreeState, "linktreeState");
        return new ConnectLinktreeAccountUiState(linktreeState, loading);
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ConnectLinktreeAccountUiState)) {
            return false;
        }
        ConnectLinktreeAccountUiState connectLinktreeAccountUiState = (ConnectLinktreeAccountUiState) object;
        return Intrinsics.areEqual(this.linktreeState, connectLinktreeAccountUiState.linktreeState) && this.loading == connectLinktreeAccountUiState.loading;
    }

    public final int hashCode() {
        // The result is the state's hash times 31, plus 1 when loading and 0 otherwise. For
        // example, a state hash of 2 with loading true gives 63; overflow wraps as normal int
        // arithmetic.
        return (this.loading ? 1 : 0) + (this.linktreeState.hashCode() * 31);
    }

    public final String toString() {
        return i_2.u(new StringBuilder("ConnectLinktreeAccountUIState(linktreeState=")
                .append(this.linktreeState).append(", loading="), this.loading, ')');
    }
}
