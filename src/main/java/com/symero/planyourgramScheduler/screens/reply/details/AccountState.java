package com.symero.planyourgramScheduler.screens.reply.details;

import androidx.compose.animation.i_2;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable state of the reply account. Equality and hashing cover all ten fields, so any changed
 * field makes a different state.
 */
public final class AccountState {

    public final boolean isEditor;
    public final String accountUuid;
    public final String avatarUrl;
    public final int accountId;
    public final SubscriptionType subscriptionType;
    public final String timezone;
    public final String userName;
    public final Integer platformRes;
    public final String platform;
    public final boolean isReplyAllowed;

    public AccountState(int accountId, String accountUuid, String platform, boolean isEditor, String userName, Integer platformRes, String avatarUrl, String timezone, boolean isReplyAllowed, SubscriptionType subscriptionType) {
        Intrinsics.checkNotNullParameter(accountUuid, "accountUuid");
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(avatarUrl, "avatarUrl");
        Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
        this.accountId = accountId;
        this.accountUuid = accountUuid;
        this.platform = platform;
        this.isEditor = isEditor;
        this.userName = userName;
        this.platformRes = platformRes;
        this.avatarUrl = avatarUrl;
        this.timezone = timezone;
        this.isReplyAllowed = isReplyAllowed;
        this.subscriptionType = subscriptionType;
    }

    // each set bit of the mask takes that field from the given state instead of the argument
    public static AccountState copy(AccountState accountState, int accountId, String accountUuid, String platform, boolean active, String userName, Integer platformRes, String avatarUrl, String timezone, boolean isReplyAllowed, SubscriptionType subscriptionType, int i) {
        int i2;
        String accountUuid2;
        String platform2;
        boolean active2;
        String userName2;
        Integer platformRes2;
        String avatarUrl2;
        String timezone2;
        boolean isReplyAllowed2;
        SubscriptionType subscriptionType2;
        // Example: a mask of 1023 returns a field-for-field copy of the state, while 0 takes every
        // value from the arguments.
        if ((i & 1) != 0) {
            i2 = accountState.accountId;
        } else {
            i2 = accountId;
        }
        if ((i & 2) != 0) {
            accountUuid2 = accountState.accountUuid;
        } else {
            accountUuid2 = accountUuid;
        }
        if ((i & 4) != 0) {
            platform2 = accountState.platform;
        } else {
            platform2 = platform;
        }
        if ((i & 8) != 0) {
            active2 = accountState.isEditor;
        } else {
            active2 = active;
        }
        if ((i & 16) != 0) {
            userName2 = accountState.userName;
        } else {
            userName2 = userName;
        }
        if ((i & 32) != 0) {
            platformRes2 = accountState.platformRes;
        } else {
            platformRes2 = platformRes;
        }
        if ((i & 64) != 0) {
            avatarUrl2 = accountState.avatarUrl;
        } else {
            avatarUrl2 = avatarUrl;
        }
        if ((i & 128) != 0) {
            timezone2 = accountState.timezone;
        } else {
            timezone2 = timezone;
        }
        if ((i & 256) != 0) {
            isReplyAllowed2 = accountState.isReplyAllowed;
        } else {
            isReplyAllowed2 = isReplyAllowed;
        }
        if ((i & 512) != 0) {
            subscriptionType2 = accountState.subscriptionType;
        } else {
            subscriptionType2 = subscriptionType;
        }
        // The non-null checks are repeated after merging because a field taken from the arguments
        // may be null.
        accountState.getClass();
        Intrinsics.checkNotNullParameter(accountUuid2, "accountUuid");
        Intrinsics.checkNotNullParameter(platform2, "platform");
        Intrinsics.checkNotNullParameter(userName2, "userName");
        Intrinsics.checkNotNullParameter(avatarUrl2, "avatarUrl");
        Intrinsics.checkNotNullParameter(subscriptionType2, "subscriptionType");
        return new AccountState(i2, accountUuid2, platform2, active2, userName2, platformRes2, avatarUrl2, timezone2, isReplyAllowed2, subscriptionType2);
    }

    @Override
    public final int hashCode() {
        // Hash combining with factor 31 in field order; nullable platformRes and timezone count as
        // 0.
        int i = Integer.hashCode(this.accountId) * 31;
        int d2 = (i_2.f(this.platform, i_2.f(this.accountUuid, i, 31), 31) + (this.isEditor ? 1 : 0)) * 31;
        d2 = i_2.f(this.userName, d2, 31);
        Integer platformRes2 = this.platformRes;
        int d3 = i_2.f(this.avatarUrl, (d2 + (platformRes2 == null ? 0 : platformRes2.hashCode())) * 31, 31);
        String timezone2 = this.timezone;
        int d4 = (d3 + (timezone2 != null ? timezone2.hashCode() : 0)) * 31;
        return this.subscriptionType.hashCode() + (d4 + (this.isReplyAllowed ? 1 : 0)) * 31;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountState)) {
            return false;
        }
        AccountState accountState = (AccountState) obj;
        if (this.accountId != accountState.accountId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountUuid, accountState.accountUuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platform, accountState.platform)) {
            return false;
        }
        if (this.isEditor != accountState.isEditor) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userName, accountState.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platformRes, accountState.platformRes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatarUrl, accountState.avatarUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timezone, accountState.timezone)) {
            return false;
        }
        if (this.isReplyAllowed != accountState.isReplyAllowed) {
            return false;
        }
        if (this.subscriptionType != accountState.subscriptionType) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "AccountState(accountId=" + this.accountId + ", accountUuid=" + this.accountUuid + ", platform=" + this.platform + ", isEditor=" + this.isEditor + ", userName=" + this.userName + ", platformRes=" + this.platformRes + ", avatarUrl=" + this.avatarUrl + ", timezone=" + this.timezone + ", isReplyAllowed=" + this.isReplyAllowed + ", subscriptionType=" + this.subscriptionType + ')';
    }
}
