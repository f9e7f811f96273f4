/*
 * Immutable snapshot of the account-selection screen: the account list plus loading and empty-list
 * flags. The view model never mutates a snapshot; it builds a new one, often through copy, and
 * swaps it into its state flow with compare-and-set. Equality and hash cover all three fields, so
 * a state flow treats two snapshots with equal fields as the same value.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.linktree.AccountItem;

public final class SelectLinktreeAccountUIState {
    public final List<AccountItem> accounts;
    public final boolean isLoading;
    public final boolean noAccounts;

    public SelectLinktreeAccountUIState(List<AccountItem> accounts, boolean isLoading, boolean noAccounts) {
        this.accounts = accounts;
        this.isLoading = isLoading;
        this.noAccounts = noAccounts;
    }

    // Each bit set in mask keeps the state's current value for that field.
    public static SelectLinktreeAccountUIState copy(SelectLinktreeAccountUIState state, ArrayList accounts,
            boolean isLoading, int mask) {
        List newAccounts = accounts;
        if ((mask & 1) != 0) {
            newAccounts = state.accounts;
        }
        boolean newIsLoading = (mask & 2) != 0 ? state.isLoading : isLoading;
        // noAccounts has no parameter, so with bit 4 clear it is reset to false. Example: mask 6
        // keeps both flags and takes only the new list; mask 0 takes both arguments and sets
        // noAccounts to false.
        boolean newNoAccounts = (mask & 4) != 0 ? state.noAccounts : false;
        return new SelectLinktreeAccountUIState(newAccounts, newIsLoading, newNoAccounts);
    }

    @Override
    public final String toString() {
        return new StringBuilder("SelectLinktreeAccountUIState(accounts=").append(accounts)
                .append(", isLoading=").append(isLoading).append(", noAccounts=").append(noAccounts)
                .append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectLinktreeAccountUIState)) {
            return false;
        }
        SelectLinktreeAccountUIState other = (SelectLinktreeAccountUIState) o;
        if (!Objects.equals(accounts, other.accounts)) {
            return false;
        }
        if (isLoading != other.isLoading) {
            return false;
        }
        // Fields are compared in order, so the list comparison runs first and may be the costliest
        // step.
        return noAccounts == other.noAccounts;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null accounts list; combines the list hash and the two flags as 1 or 0
        // with the usual multiplier of 31.
        int result = accounts.hashCode() * 31;
        result = (result + (isLoading ? 1 : 0)) * 31;
        return result + (noAccounts ? 1 : 0);
    }
}
