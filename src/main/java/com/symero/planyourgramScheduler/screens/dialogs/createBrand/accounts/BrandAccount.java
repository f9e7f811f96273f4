/*
 * Immutable record of one account on a platform, holding its id, display name and avatar. It
 * implements HasPlatform so it can share a list with other HasPlatform entries such as
 * EmptyAccount. Equality and hashing use all four fields, so two entries with the same id but
 * different names are unequal.
 */
package com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts;

import kotlin.jvm.internal.Intrinsics;

public final class BrandAccount implements HasPlatform {
    public final String platform;
    public final int accountId;
    public final String name;
    public final String userAvatar;

    public BrandAccount(String platform, int accountId, String name, String userAvatar) {
        // Only platform is rejected when null; name and userAvatar are stored exactly as given.
        Intrinsics.checkNotNullParameter(platform, "platform");
        this.platform = platform;
        this.accountId = accountId;
        this.name = name;
        this.userAvatar = userAvatar;
    }

    @Override
    public final String getPlatform() {
        return platform;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with the multiplier 31, and these are the same
        // fields that equals compares.
        int hash = platform.hashCode();
        hash = hash * 31 + Integer.hashCode(this.accountId);
        hash = hash * 31 + this.name.hashCode();
        hash = hash * 31 + this.userAvatar.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "Account(platform=" + this.platform + ", accountId=" + this.accountId +
               ", name=" + this.name + ", userAvatar=" + this.userAvatar + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BrandAccount)) return false;
        BrandAccount that = (BrandAccount) other;
        if (!Intrinsics.areEqual(this.platform, that.platform)) return false;
        if (this.accountId != that.accountId) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.userAvatar, that.userAvatar)) return false;
        return true;
    }
}
