/*
 * Immutable snapshot of the user's account context for the reply list: account id, platform, nude
 * and owner flags, user, business and brand ids, and the business list. The constructor requires a
 * non-null platform and businessList, while accountId may be null. copy takes each field from an
 * existing instance or from an argument according to a bit mask, which lets ReplyListCollector
 * update the account fields and the business list separately. equals and hashCode cover all eight
 * fields.
 */
package com.symero.planyourgramScheduler.screens.reply.list;

import androidx.compose.animation.i_2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class UserData {

    /**
     * Null when the user has no account.
     */
    public final Integer accountId;
    public final boolean isNude;
    /**
     * -1 when no user id is known, both in ReplyListViewModel's placeholder and in
     * ReplyListCollector's fallback.
     */
    public final int userId;
    public final String platform;
    public final boolean isOwner;
    public final int businessId;
    public final int brandId;
    /**
     * Raw List from the workspaces stream; equals and hashCode go through its elements.
     */
    public final List businessList;

    public UserData(Integer accountId, String platform, boolean isNude, boolean isOwner, int userId, int businessId, int brandId, List businessList) {
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(businessList, "businessList");
        this.accountId = accountId;
        this.platform = platform;
        this.isNude = isNude;
        this.isOwner = isOwner;
        this.userId = userId;
        this.businessId = businessId;
        this.brandId = brandId;
        this.businessList = businessList;
    }

    // each set bit of the mask takes that field from the given data instead of the argument
    public static UserData copy(UserData userData, Integer accountId, String platform, boolean isNude, boolean isOwner, int userId, int businessId, int brandId, List businessList, int mask) {
        Integer resolvedAccountId;
        String resolvedPlatform;
        boolean resolvedIsNude;
        boolean resolvedIsOwner;
        int resolvedUserId;
        int resolvedBusinessId;
        int resolvedBrandId;
        List resolvedBusinessList;
        // Bits: 1 accountId, 2 platform, 4 isNude, 8 isOwner, 16 userId, 32 businessId, 64
        // brandId, 128 businessList. Example: mask 128 keeps only businessList from userData, 127
        // keeps everything but businessList, and 255 yields a copy equal to userData.
        if ((mask & 1) != 0) {
            resolvedAccountId = userData.accountId;
        } else {
            resolvedAccountId = accountId;
        }
        if ((mask & 2) != 0) {
            resolvedPlatform = userData.platform;
        } else {
            resolvedPlatform = platform;
        }
        if ((mask & 4) != 0) {
            resolvedIsNude = userData.isNude;
        } else {
            resolvedIsNude = isNude;
        }
        if ((mask & 8) != 0) {
            resolvedIsOwner = userData.isOwner;
        } else {
            resolvedIsOwner = isOwner;
        }
        if ((mask & 16) != 0) {
            resolvedUserId = userData.userId;
        } else {
            resolvedUserId = userId;
        }
        if ((mask & 32) != 0) {
            resolvedBusinessId = userData.businessId;
        } else {
            resolvedBusinessId = businessId;
        }
        if ((mask & 64) != 0) {
            resolvedBrandId = userData.brandId;
        } else {
            resolvedBrandId = brandId;
        }
        if ((mask & 128) != 0) {
            resolvedBusinessList = userData.businessList;
        } else {
            resolvedBusinessList = businessList;
        }
        // Dereferencing userData makes a null instance throw NullPointerException even when the
        // mask is 0.
        userData.getClass();
        // Checked after resolution, so a null platform or list argument does not fail when its bit
        // is set.
        Intrinsics.checkNotNullParameter(resolvedPlatform, "platform");
        Intrinsics.checkNotNullParameter(resolvedBusinessList, "businessList");
        return new UserData(resolvedAccountId, resolvedPlatform, resolvedIsNude, resolvedIsOwner, resolvedUserId, resolvedBusinessId, resolvedBrandId, resolvedBusinessList);
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31 in constructor order, the same eight that equals
        // compares. A null accountId contributes 0 and the booleans 1 or 0. businessList.hashCode
        // walks every element, so the cost grows with the list.
        int result = (i_2.f(this.platform, (this.accountId == null ? 0 : accountId.hashCode()) * 31, 31) + (this.isNude ? 1 : 0)) * 31;
        result = (result + (this.isOwner ? 1 : 0)) * 31;
        return this.businessList.hashCode() + i_2.b(this.brandId, i_2.b(this.businessId, i_2.b(this.userId, result, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The business list prints through its own toString, so the text grows with the list.
        StringBuilder sb = new StringBuilder("UserData(accountId=");
        sb.append(this.accountId);
        sb.append(", platform=");
        sb.append(this.platform);
        sb.append(", isNude=");
        sb.append(this.isNude);
        sb.append(", isOwner=");
        sb.append(this.isOwner);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", businessId=");
        sb.append(this.businessId);
        sb.append(", brandId=");
        sb.append(this.brandId);
        sb.append(", businessList=");
        sb.append(this.businessList);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserData)) {
            return false;
        }
        UserData other = (UserData) obj;
        if (!Intrinsics.areEqual(this.accountId, other.accountId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platform, other.platform)) {
            return false;
        }
        if (this.isNude != other.isNude) {
            return false;
        }
        if (this.isOwner != other.isOwner) {
            return false;
        }
        if (this.userId != other.userId) {
            return false;
        }
        if (this.businessId != other.businessId) {
            return false;
        }
        if (this.brandId != other.brandId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.businessList, other.businessList)) {
            return false;
        }
        return true;
    }
}
