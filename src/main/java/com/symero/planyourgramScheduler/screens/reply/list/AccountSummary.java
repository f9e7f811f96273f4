/*
 * Value object with an optional account id, a platform name and the isNude flag;
 * ReplyListCollector posts one to ReplyListViewModel's LiveData each time account data arrives.
 * equals compares the three fields with two nulls counting as equal, and hashCode folds the same
 * three.
 */
package com.symero.planyourgramScheduler.screens.reply.list;

import androidx.compose.animation.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class AccountSummary {

    /**
     * Null when the user has no account.
     */
    public final Integer accountId;
    public final String platform;
    public final boolean isNude;

    public AccountSummary(Integer accountId, String platform, boolean isNude) {
        this.accountId = accountId;
        this.platform = platform;
        this.isNude = isNude;
    }

    @Override
    public final int hashCode() {
        // A null accountId contributes 0, and isNude adds 1 or 0 after the final multiply.
        return i_2.f(this.platform, (this.accountId == null ? 0 : accountId.hashCode()) * 31, 31) + (this.isNude ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "AccountState(accountId=" + this.accountId + ", platform=" + this.platform + ", isNude=" + this.isNude + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountSummary)) {
            return false;
        }
        AccountSummary other = (AccountSummary) obj;
        if (!Intrinsics.areEqual(this.accountId, other.accountId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platform, other.platform)) {
            return false;
        }
        if (this.isNude != other.isNude) {
            return false;
        }
        return true;
    }
}
