package com.symero.planyourgramScheduler.screens.reply.list;

import androidx.compose.animation.i_2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable user and workspace data held by the reply-list view model. Every field takes part in
 * equals and hashCode.
 */
public final class UserData {

    public final Integer accountId;
    public final boolean isNude;
    public final int userId;
    public final String platform;
    public final boolean isOwner;
    public final int businessId;
    public final int brandId;
    public final List businessList;

    public UserData(Integer accountId2, String platform, boolean isNude, boolean isOwner, int userId, int businessId2, int brandId, List businessList) {
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(businessList, "businessList");
        this.accountId = accountId2;
        this.platform = platform;
        this.isNude = isNude;
        this.isOwner = isOwner;
        this.userId = userId;
        this.businessId = businessId2;
        this.brandId = brandId;
        this.businessList = businessList;
    }

    // each set bit of the mask takes that field from the given data instead of the argument
    public static UserData copy(UserData userData, Integer accountId2, String platform, boolean isNude, boolean isOwner, int userId, int businessId2, int brandId, List businessList, int i) {
        Integer accountId3;
        String platform2;
        boolean isNude2;
        boolean isOwner2;
        int userId2;
        int businessId3;
        int brandId2;
        List businessList2;
        if ((i & 1) != 0) {
            accountId3 = userData.accountId;
        } else {
            accountId3 = accountId2;
        }
        if ((i & 2) != 0) {
            platform2 = userData.platform;
        } else {
            platform2 = platform;
        }
        if ((i & 4) != 0) {
            isNude2 = userData.isNude;
        } else {
            isNude2 = isNude;
        }
        if ((i & 8) != 0) {
            isOwner2 = userData.isOwner;
        } else {
            isOwner2 = isOwner;
        }
        if ((i & 16) != 0) {
            userId2 = userData.userId;
        } else {
            userId2 = userId;
        }
        if ((i & 32) != 0) {
            businessId3 = userData.businessId;
        } else {
            businessId3 = businessId2;
        }
        if ((i & 64) != 0) {
            brandId2 = userData.brandId;
        } else {
            brandId2 = brandId;
        }
        if ((i & 128) != 0) {
            businessList2 = userData.businessList;
        } else {
            businessList2 = businessList;
        }
        // Merged values are checked again because an argument left unmasked may be null.
        userData.getClass();
        Intrinsics.checkNotNullParameter(platform2, "platform");
        Intrinsics.checkNotNullParameter(businessList2, "businessList");
        return new UserData(accountId3, platform2, isNude2, isOwner2, userId2, businessId3, brandId2, businessList2);
    }

    @Override
    public final int hashCode() {
        // Hash over fields in declaration order, using factor 31 and counting a null accountId as
        // 0.
        int result = (i_2.f(this.platform, (this.accountId == null ? 0 : accountId.hashCode()) * 31, 31) + (this.isNude ? 1 : 0)) * 31;
        result = (result + (this.isOwner ? 1 : 0)) * 31;
        return this.businessList.hashCode() + i_2.b(this.brandId, i_2.b(this.businessId, i_2.b(this.userId, result, 31), 31), 31);
    }

    @Override
    public final String toString() {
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
        UserData userData = (UserData) obj;
        if (!Intrinsics.areEqual(this.accountId, userData.accountId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platform, userData.platform)) {
            return false;
        }
        if (this.isNude != userData.isNude) {
            return false;
        }
        if (this.isOwner != userData.isOwner) {
            return false;
        }
        if (this.userId != userData.userId) {
            return false;
        }
        if (this.businessId != userData.businessId) {
            return false;
        }
        if (this.brandId != userData.brandId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.businessList, userData.businessList)) {
            return false;
        }
        return true;
    }
}
