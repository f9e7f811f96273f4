/*
 * Immutable value describing one account for the reply details code: ids, platform, editor and
 * reply flags, user name, avatar, time zone and subscription type. The constructor rejects null
 * for accountUuid, platform, userName, avatarUrl and subscriptionType, while platformRes and
 * timezone may be null. copy builds a new instance by taking each field either from an existing
 * state or from an argument, driven by a bit mask. equals, hashCode and toString all cover the
 * same ten fields in constructor order.
 */
package com.symero.planyourgramScheduler.screens.reply.details;

import androidx.compose.animation.i_2;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import kotlin.jvm.internal.Intrinsics;

public final class AccountState {

    public final boolean isEditor;
    public final String accountUuid;
    public final String avatarUrl;
    public final int accountId;
    public final SubscriptionType subscriptionType;
    /**
     * Nullable; the constructor does not check it, and null hashes as 0 and prints as null.
     */
    public final String timezone;
    public final String userName;
    /**
     * Boxed so it can be null; two null values count as equal in equals.
     */
    public final Integer platformRes;
    public final String platform;
    public final boolean isReplyAllowed;

    public AccountState(int accountId, String accountUuid, String platform, boolean isEditor, String userName, Integer platformRes, String avatarUrl, String timezone, boolean isReplyAllowed, SubscriptionType subscriptionType) {
        // These checks throw before any field is assigned, so no half-built instance escapes.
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
    public static AccountState copy(AccountState accountState, int accountId, String accountUuid, String platform, boolean isEditor, String userName, Integer platformRes, String avatarUrl, String timezone, boolean isReplyAllowed, SubscriptionType subscriptionType, int mask) {
        int resolvedAccountId;
        String resolvedAccountUuid;
        String resolvedPlatform;
        boolean resolvedIsEditor;
        String resolvedUserName;
        Integer resolvedPlatformRes;
        String resolvedAvatarUrl;
        String resolvedTimezone;
        boolean resolvedIsReplyAllowed;
        SubscriptionType resolvedSubscriptionType;
        // Bits follow the constructor order: 1 accountId, 2 accountUuid, 4 platform, 8 isEditor,
        // 16 userName, 32 platformRes, 64 avatarUrl, 128 timezone, 256 isReplyAllowed, 512
        // subscriptionType. Example: mask 767 (1023 minus 256) keeps every field of accountState
        // except isReplyAllowed, which comes from the argument; mask 0 ignores accountState's
        // fields entirely.
        if ((mask & 1) != 0) {
            resolvedAccountId = accountState.accountId;
        } else {
            resolvedAccountId = accountId;
        }
        if ((mask & 2) != 0) {
            resolvedAccountUuid = accountState.accountUuid;
        } else {
            resolvedAccountUuid = accountUuid;
        }
        if ((mask & 4) != 0) {
            resolvedPlatform = accountState.platform;
        } else {
            resolvedPlatform = platform;
        }
        if ((mask & 8) != 0) {
            resolvedIsEditor = accountState.isEditor;
        } else {
            resolvedIsEditor = isEditor;
        }
        if ((mask & 16) != 0) {
            resolvedUserName = accountState.userName;
        } else {
            resolvedUserName = userName;
        }
        if ((mask & 32) != 0) {
            resolvedPlatformRes = accountState.platformRes;
        } else {
            resolvedPlatformRes = platformRes;
        }
        if ((mask & 64) != 0) {
            resolvedAvatarUrl = accountState.avatarUrl;
        } else {
            resolvedAvatarUrl = avatarUrl;
        }
        if ((mask & 128) != 0) {
            resolvedTimezone = accountState.timezone;
        } else {
            resolvedTimezone = timezone;
        }
        if ((mask & 256) != 0) {
            resolvedIsReplyAllowed = accountState.isReplyAllowed;
        } else {
            resolvedIsReplyAllowed = isReplyAllowed;
        }
        if ((mask & 512) != 0) {
            resolvedSubscriptionType = accountState.subscriptionType;
        } else {
            resolvedSubscriptionType = subscriptionType;
        }
        // Dereferencing accountState here makes a null state throw NullPointerException even when
        // the mask is 0 and no field was read from it.
        accountState.getClass();
        // The checks run on the resolved values, so a null argument only fails when its bit is
        // clear; with the bit set the stored non-null field is used instead.
        Intrinsics.checkNotNullParameter(resolvedAccountUuid, "accountUuid");
        Intrinsics.checkNotNullParameter(resolvedPlatform, "platform");
        Intrinsics.checkNotNullParameter(resolvedUserName, "userName");
        Intrinsics.checkNotNullParameter(resolvedAvatarUrl, "avatarUrl");
        Intrinsics.checkNotNullParameter(resolvedSubscriptionType, "subscriptionType");
        return new AccountState(resolvedAccountId, resolvedAccountUuid, resolvedPlatform, resolvedIsEditor, resolvedUserName, resolvedPlatformRes, resolvedAvatarUrl, resolvedTimezone, resolvedIsReplyAllowed, resolvedSubscriptionType);
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31 in constructor order: accountId, accountUuid,
        // platform, isEditor, userName, platformRes, avatarUrl, timezone, isReplyAllowed and
        // subscriptionType, the same ten that equals compares. Strings go through i_2.f, booleans
        // add 1 or 0, and a null platformRes or timezone adds 0.
        int accountHash = Integer.hashCode(this.accountId) * 31;
        int runningHash = (i_2.f(this.platform, i_2.f(this.accountUuid, accountHash, 31), 31) + (this.isEditor ? 1 : 0)) * 31;
        runningHash = i_2.f(this.userName, runningHash, 31);
        Integer platformRes = this.platformRes;
        int hashThroughAvatar = i_2.f(this.avatarUrl, (runningHash + (platformRes == null ? 0 : platformRes.hashCode())) * 31, 31);
        String timezone = this.timezone;
        int hashThroughTimezone = (hashThroughAvatar + (timezone != null ? timezone.hashCode() : 0)) * 31;
        return this.subscriptionType.hashCode() + (hashThroughTimezone + (this.isReplyAllowed ? 1 : 0)) * 31;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountState)) {
            return false;
        }
        AccountState other = (AccountState) obj;
        if (this.accountId != other.accountId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountUuid, other.accountUuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platform, other.platform)) {
            return false;
        }
        if (this.isEditor != other.isEditor) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userName, other.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platformRes, other.platformRes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatarUrl, other.avatarUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timezone, other.timezone)) {
            return false;
        }
        if (this.isReplyAllowed != other.isReplyAllowed) {
            return false;
        }
        if (this.subscriptionType != other.subscriptionType) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Lists all ten fields in constructor order; a null platformRes or timezone prints as
        // null.
        return "AccountState(accountId=" + this.accountId + ", accountUuid=" + this.accountUuid + ", platform=" + this.platform + ", isEditor=" + this.isEditor + ", userName=" + this.userName + ", platformRes=" + this.platformRes + ", avatarUrl=" + this.avatarUrl + ", timezone=" + this.timezone + ", isReplyAllowed=" + this.isReplyAllowed + ", subscriptionType=" + this.subscriptionType + ')';
    }
}
