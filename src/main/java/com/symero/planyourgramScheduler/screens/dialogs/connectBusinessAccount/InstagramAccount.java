package com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value type for a selectable Instagram account; equality and hashing use all five fields.
 */
public final class InstagramAccount {
    public final long facebookId;
    public final String instagramId;
    public final String name;
    public final String avatarUrl;
    public final boolean isConnectedToAnotherBrand;

    public InstagramAccount(String instagramId, String name,
                            String avatarUrl, long facebookId,
                            boolean isConnectedToAnotherBrand) {
        this.facebookId = facebookId;
        this.instagramId = instagramId;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.isConnectedToAnotherBrand = isConnectedToAnotherBrand;
    }

    @Override
    public int hashCode() {
        // Matches equals field for field, so equal accounts always share a hash; for example, two
        // identical accounts with facebookId 5 start from the same Long.hashCode(5).
        int result = Long.hashCode(this.facebookId);
        // Throws if instagramId, name or avatarUrl is null, even though equals accepts nulls for
        // them.
        result = result * 31 + this.instagramId.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.avatarUrl.hashCode();
        result = result * 31 + (this.isConnectedToAnotherBrand ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "InstagramAccount(facebookId=" + this.facebookId + ", instagramId=" + this.instagramId + ", name=" + this.name + ", avatarUrl=" + this.avatarUrl + ", isConnectedToAnotherBrand=" + this.isConnectedToAnotherBrand + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InstagramAccount)) {
            return false;
        } else {
            InstagramAccount account = (InstagramAccount)other;
            // facebookId is compared first because comparing primitives costs the least.
            if (this.facebookId != account.facebookId) {
                return false;
            } else if (!Intrinsics.areEqual(this.instagramId, account.instagramId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, account.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.avatarUrl, account.avatarUrl)) {
                return false;
            } else {
                return this.isConnectedToAnotherBrand == account.isConnectedToAnotherBrand;
            }
        }
    }
}
