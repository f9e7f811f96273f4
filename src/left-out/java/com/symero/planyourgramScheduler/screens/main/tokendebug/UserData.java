/*
 * Immutable value holder for one account's business id, platform string, Instagram account type,
 * user name, owner flag and optional brand id, with equals, hashCode and toString over all six
 * fields. equals and hashCode cover the same six fields, so two instances that compare equal also
 * hash alike. Any field added later has to go into all three methods, or equal objects could hash
 * differently.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug;

import androidx.compose.animation.i_2;

import ly.img.android.pesdk.ui.panels.u0_2;

public final class UserData {
    public final int businessId;
    public final String accountPlatform;
    public final IgAccountType igAccountType;
    public final String userName;
    public final boolean isOwner;
    /**
     * Boxed Integer, so it may be null; hashCode counts a null brandId as 0.
     */
    public final Integer brandId;

    public UserData(int businessId, String accountPlatform, IgAccountType igAccountType, String userName,
            boolean isOwner, Integer brandId) {
        this.businessId = businessId;
        this.accountPlatform = accountPlatform;
        this.igAccountType = igAccountType;
        this.userName = userName;
        this.isOwner = isOwner;
        this.brandId = brandId;
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's hash to the running total and then multiplies by 31; a null
        // igAccountType or userName contributes 0.
        int result = Integer.hashCode(businessId) * 31;
        int withPlatform = i_2.f(accountPlatform, result, 31);
        IgAccountType igAccountType = this.igAccountType;
        int withType = (withPlatform + (igAccountType == null ? 0 : igAccountType.hashCode())) * 31;
        String userName = this.userName;
        int withUserName = (withType + (userName == null ? 0 : userName.hashCode())) * 31;
        int ownerHash = this.isOwner ? 1 : 0;
        // isOwner counts as 1 or 0. For example, withUserName 10 with isOwner true gives (10 + 1)
        // * 31 = 341, and brandId's hash is then added with no further multiply.
        int withOwner = (withUserName + ownerHash) * 31;
        Integer brandId = this.brandId;
        return withOwner + (brandId != null ? brandId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return u0_2.e(new StringBuilder("UserData(businessId=").append(businessId).append(", accountPlatform=")
                .append(accountPlatform).append(", igAccountType=").append(igAccountType).append(", userName=")
                .append(userName).append(", isOwner=").append(isOwner).append(", brandId="), brandId, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserData)) {
            return false;
        }
        UserData other = (UserData) o;
        int otherBusinessId = other.businessId;
        if (this.businessId != otherBusinessId) {
            return false;
        }
        if (!io.sentry.util.a.j(accountPlatform, other.accountPlatform)) {
            return false;
        }
        // igAccountType is compared by reference with != rather than through the helper used for
        // the other object fields.
        if (igAccountType != other.igAccountType) {
            return false;
        }
        if (!io.sentry.util.a.j(userName, other.userName)) {
            return false;
        }
        if (isOwner != other.isOwner) {
            return false;
        }
        if (!io.sentry.util.a.j(brandId, other.brandId)) {
            return false;
        }
        return true;
    }
}
