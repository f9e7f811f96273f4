/*
 * Immutable row model for one social account, with value equality that AccountItemDiffCallback
 * uses to detect content changes. The constructor derives platformIconRes once from the platform
 * string, and AccountAdapterDelegate shows or hides the platform icon based on that value. id
 * identifies the row across list updates, while accountId is the value the auto-post callback
 * receives.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import kotlin.jvm.internal.Intrinsics;

public final class AccountItem implements DelegateItem {
    /**
     * Stable row identity that areItemsTheSame compares; the constructor rejects null.
     */
    public final String id;
    public final int accountId;
    public final int brandId;
    public final int businessId;
    public final String imageUrl;
    public final String accountName;
    public final boolean canEdit;
    public final boolean canAutoPost;
    public final String platform;
    public final boolean isActiveAccount;
    /**
     * Derived from platform, so leaving it out of equals, hashCode and toString keeps them
     * consistent.
     */
    public final Integer platformIconRes;


    public AccountItem(
            String id,
            int accountId,
            int brandId,
            int businessId,
            String imageUrl,
            String accountName,
            boolean canEdit,
            boolean canAutoPost,
            String platform,
            boolean isActiveAccount) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.accountId = accountId;
        this.brandId = brandId;
        this.businessId = businessId;
        this.imageUrl = imageUrl;
        this.accountName = accountName;
        this.canEdit = canEdit;
        this.canAutoPost = canAutoPost;
        this.platform = platform;
        this.isActiveAccount = isActiveAccount;
        // The icon stays null for a null platform or any string not listed, such as lowercase
        // "fb", and the row then hides its icon.
        Integer iconRes = null;
        if (platform != null) {
            switch (platform) {
                // Both Instagram account kinds share one icon, as do both LinkedIn kinds.
                case ("IG_BUSINESS"):
                case ("IG_PERSONAL"):
                    iconRes = R.drawable.ic_insta_rounded;
                    break;
                case ("FB"):
                    iconRes = R.drawable.ic_facebook_rounded;
                    break;
                case ("LINKEDIN_PAGES"):
                case ("LINKEDIN_PERSONAL"):
                    iconRes = R.drawable.ic_linkedin_rounded;
                    break;
                case ("PINTEREST"):
                    iconRes = R.drawable.ic_pinterest_rounded;
                    break;
                case ("TIKTOK"):
                    iconRes = R.drawable.ic_tiktok_rounded;
                    break;
                case ("YOUTUBE"):
                    iconRes = R.drawable.ic_youtube_rounded;
                    break;
            }
        }
        this.platformIconRes = iconRes;
    }


    @Override
    public final String getId() {
        return id;
    }


    public final int hashCode() {
        // A 31-multiplier chain over the same ten fields that equals compares, so equal items hash
        // equally; a null imageUrl or platform contributes 0.
        int hashCode = (((((((id.hashCode() * 31) + accountId) * 31) + brandId) * 31) + businessId) * 31);
        String url = imageUrl;
        int hashCode2 = (((((hashCode + (url == null ? 0 : url.hashCode())) * 31) + accountName.hashCode()) * 31) + (canEdit ? 1 : 0)) * 31;
        hashCode2 += canAutoPost ? 1 : 0;
        int hashCode3 = (hashCode2 * 31) + (platform != null ? platform.hashCode() : 0);
        return (hashCode3 * 31) + (isActiveAccount ? 1 : 0);
    }


    /**
     * Lists the ten constructor fields in declaration order; platformIconRes is not printed.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AccountItem(id=");
        sb.append(this.id);
        sb.append(", accountId=");
        sb.append(this.accountId);
        sb.append(", brandId=");
        sb.append(this.brandId);
        sb.append(", businessId=");
        sb.append(this.businessId);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", accountName=");
        sb.append(this.accountName);
        sb.append(", canEdit=");
        sb.append(this.canEdit);
        sb.append(", canAutoPost=");
        sb.append(this.canAutoPost);
        sb.append(", platform=");
        sb.append(this.platform);
        sb.append(", isActiveAccount=");
        sb.append(this.isActiveAccount);
        sb.append(')');
        return sb.toString();
    }




    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountItem)) {
            return false;
        }
        AccountItem accountItem = (AccountItem) other;
        // Every constructor argument takes part, so a change in any field, not only canAutoPost or
        // isActiveAccount, makes DiffUtil treat the row as changed.
        return Intrinsics.areEqual(this.id, accountItem.id) && this.accountId == accountItem.accountId && this.brandId == accountItem.brandId && this.businessId == accountItem.businessId && Intrinsics.areEqual(this.imageUrl, accountItem.imageUrl) && Intrinsics.areEqual(this.accountName, accountItem.accountName) && this.canEdit == accountItem.canEdit && this.canAutoPost == accountItem.canAutoPost && Intrinsics.areEqual(this.platform, accountItem.platform) && this.isActiveAccount == accountItem.isActiveAccount;
    }
}
