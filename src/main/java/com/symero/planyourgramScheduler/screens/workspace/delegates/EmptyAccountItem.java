/*
 * Immutable model for an empty-account row on one platform. The constructor resolves the platform
 * code to a rounded icon resource once, and equals and hashCode cover every field except that
 * icon, which is derived from platform. EmptyAccountAdapterDelegate reads platform for the title
 * and platformIconRes to show or hide the icon.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates;

import androidx.compose.animation.i_2;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyAccountItem implements DelegateItem {
	public final String itemId;
    public final int brandId;
    public final int businessId;
	public final String platform;
    public final boolean canAddNewAccount;
	/**
	 * Null when the platform code has no icon; the delegate then hides the icon view.
	 */
	public final Integer platformIconRes;

    /**
     * Argument order differs from field order: platform and canAddNewAccount sit between brandId
     * and businessId.
     */
    public EmptyAccountItem(String id, int brandId, String platform, boolean canAddNewAccount, int businessId) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(platform, "platform");
        this.itemId = id;
        this.brandId = brandId;
        this.businessId = businessId;
        this.platform = platform;
        this.canAddNewAccount = canAddNewAccount;
        Integer iconRes;
        // Both Instagram codes share one icon; any unlisted code, including a different letter
        // case such as "fb", leaves the icon null.
        switch(platform) {
            case "FB":
                iconRes = R.drawable.ic_facebook_rounded;
                break;
            case "IG_BUSINESS":
            case "IG_PERSONAL":
                iconRes = R.drawable.ic_insta_rounded;
                break;
            case "TIKTOK":
                iconRes = R.drawable.ic_tiktok_rounded;
                break;
            case "YOUTUBE":
                iconRes = R.drawable.ic_youtube_rounded;
                break;
            case "LINKEDIN_PAGES":
                iconRes = R.drawable.ic_linkedin_rounded;
                break;
            case "PINTEREST":
                iconRes = R.drawable.ic_pinterest_rounded;
                break;
            default:
                iconRes = null;
        }

        this.platformIconRes = iconRes;
    }

    @Override
    public final String getId() {
        return this.itemId;
    }

    @Override
    public final int hashCode() {
        // Feeds the fields through the helper calls in the order equals compares them, leaving out
        // platformIconRes as equals does.
        int hash = this.itemId.hashCode() * 31;
        int withBrandId = i_2.b(this.brandId, hash, 31);
        int withBusinessId = i_2.b(this.businessId, withBrandId, 31);
        int withPlatform = i_2.f(this.platform, withBusinessId, 31);
        int canAddBit = this.canAddNewAccount ? 1 : 0;
        // Adds 1 when canAddNewAccount is true and 0 otherwise.
        return withPlatform + (canAddBit != 0 ? 1 : canAddBit);
    }
	
	@Override
    public final String toString() {
        return i_2.u(new StringBuilder("EmptyAccountItem(id=").append(this.itemId)
                .append(", brandId=").append(this.brandId).append(", businessId=").append(this.businessId)
                .append(", platform=").append(this.platform).append(", canAddNewAccount="), this.canAddNewAccount, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other)
            return true;
        else if(!(other instanceof EmptyAccountItem))
            return false;
        else {
            EmptyAccountItem that = (EmptyAccountItem)other;
            if(!Intrinsics.areEqual(this.itemId, that.itemId))
                return false;
            else if(this.brandId != that.brandId)
                return false;
            else if(this.businessId != that.businessId)
                return false;
            else if(!Intrinsics.areEqual(this.platform, that.platform))
                return false;
            else
                return this.canAddNewAccount == that.canAddNewAccount;
        }
    }
}
