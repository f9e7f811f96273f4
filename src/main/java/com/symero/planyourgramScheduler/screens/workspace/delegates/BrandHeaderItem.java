/*
 * Immutable model for one brand header row. The id drives row identity in BrandHeaderDiffCallback,
 * all six fields take part in equals and hashCode so any difference counts as changed content, and
 * the holder's bind reads brandName and userName to pick the shown text.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates;

import androidx.compose.animation.i_2;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import kotlin.jvm.internal.Intrinsics;

public final class BrandHeaderItem implements DelegateItem {
	public final String itemId;
    public final int brandId;
    public final int businessId;
	public final String brandName;
	public final String userName;
    public final boolean canEdit;

    /**
     * Argument order differs from field order: brandId comes before the id and businessId comes
     * last, so callers must pass them by position with care.
     */
    public BrandHeaderItem(int brandId, String id, String brandName, String userName, boolean canEdit, int businessId) {
        // Only the id is null-checked; the holder's bind calls brandName.length(), so a null name
        // fails there.
        Intrinsics.checkNotNullParameter(id, "id");
        this.itemId = id;
        this.brandId = brandId;
        this.businessId = businessId;
        this.brandName = brandName;
        this.userName = userName;
        this.canEdit = canEdit;
    }

    @Override
    public final String getId() {
        return this.itemId;
    }

    @Override
    public final int hashCode() {
        // Feeds the fields through the helper calls in the same order equals compares them,
        // starting from the id's hash times 31.
        int hash = this.itemId.hashCode() * 31;
        int withBrandId = i_2.b(this.brandId, hash, 31);
        int withBusinessId = i_2.b(this.businessId, withBrandId, 31);
        int withBrandName = i_2.f(this.brandName, withBusinessId, 31);
        int withUserName = i_2.f(this.userName, withBrandName, 31);
        int canEditBit = this.canEdit ? 1 : 0;
        // Adds 1 when canEdit is true and 0 otherwise.
        return withUserName + (canEditBit != 0 ? 1 : canEditBit);
    }
	
	@Override
    public final String toString() {
        return i_2.u(new StringBuilder("BrandHeaderItem(id=").append(this.itemId)
                .append(", brandId=").append(this.brandId).append(", businessId=").append(this.businessId)
                .append(", brandName=").append(this.brandName).append(", userName=").append(this.userName)
                .append(", canEdit="), this.canEdit, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other)
            return true;
        else if(!(other instanceof BrandHeaderItem))
            return false;
        else {
            BrandHeaderItem that = (BrandHeaderItem)other;
            if(!Intrinsics.areEqual(this.itemId, that.itemId))
                return false;
            else if(this.brandId != that.brandId)
                return false;
            else if(this.businessId != that.businessId)
                return false;
            else if(!Intrinsics.areEqual(this.brandName, that.brandName))
                return false;
            else if(!Intrinsics.areEqual(this.userName, that.userName))
                return false;
            else
                return this.canEdit == that.canEdit;
        }
    }
}
