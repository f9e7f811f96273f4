/*
 * Immutable value holder that pairs the isNude flag with a list of account ids. Equality, hashing
 * and toString cover both fields, so two instances with the same flag and equal lists compare
 * equal.
 */
package com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AccountsViewData {
        public final boolean isNude;
        public final List accountIds;

    public AccountsViewData(boolean isNude, List accountIds) {
            // Only accountIds is null-checked, and a null list throws here at construction.
            Intrinsics.checkNotNullParameter(accountIds, "accountIds");
            this.isNude = isNude;
            this.accountIds = accountIds;
        }

    @Override
    public String toString() {
            return "ViewData(isNude=" + isNude + ", accountIds=" + accountIds + ')';
        }

    @Override
        public int hashCode() {
            // The flag contributes 1 or 0, then the list's hash is folded in with the multiplier
            // 31.
            int result = isNude ? 1 : 0;
            result = result * 31 + accountIds.hashCode();
            return result;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AccountsViewData)) return false;
            AccountsViewData that = (AccountsViewData) o;
            if (isNude != that.isNude) return false;
            if (!Intrinsics.areEqual(accountIds, that.accountIds)) return false;
            return true;
        }
    }
