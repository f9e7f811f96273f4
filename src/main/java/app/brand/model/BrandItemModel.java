/*
 * Immutable value for one brand row: id, name, avatar colour hex, role and two permission flags,
 * with field-by-field equality, a matching hash and a readable text form.
 */
package app.brand.model;

import androidx.compose.animation.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class BrandItemModel {
    public final int brandId;
    public final String brandName;
    public final String colorHexAvatar;
    public final String role;
    public final boolean canEdit;
    public final boolean canAddRole;

    public BrandItemModel(int brandId, String brandName, String colorHexAvatar, String role, boolean canEdit, boolean canAddRole) {
        // Only colorHexAvatar is null-checked; brandName and role may be null, and equals compares
        // them with a null-tolerant check.
        Intrinsics.checkNotNullParameter(colorHexAvatar, "colorHexAvatar");
        this.brandId = brandId;
        this.brandName = brandName;
        this.colorHexAvatar = colorHexAvatar;
        this.role = role;
        this.canEdit = canEdit;
        this.canAddRole = canAddRole;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BrandItemModel)) return false;

        BrandItemModel otherItem = (BrandItemModel) other;

        // The first differing field returns false; a field added here must also go into hashCode
        // so equal items keep equal hashes.
        if (this.brandId != otherItem.brandId) return false;
        if (!Intrinsics.areEqual(this.brandName, otherItem.brandName))
            return false;
        if (!Intrinsics.areEqual(this.colorHexAvatar, otherItem.colorHexAvatar))
            return false;
        if (!Intrinsics.areEqual(this.role, otherItem.role))
            return false;
        if (this.canEdit != otherItem.canEdit) return false;
        return this.canAddRole == otherItem.canAddRole;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(brandId) * 31;
        result = i_2.f(brandName, result, 31);
        result = i_2.f(colorHexAvatar, result, 31);
        result = i_2.f(role, result, 31);
        // Each boolean adds 1 or 0 before the multiply by 31; e.g. with canEdit true and a running
        // value of 10, this gives 341.
        result = (result + (canEdit ? 1 : 0)) * 31;
        return result + (canAddRole ? 1 : 0);
    }

    @Override
    public String toString() {
        // Labels brandId as id in the output.
        return "BrandItemModel(id=" + brandId + ", brandName=" + brandName + ", colorHexAvatar=" + colorHexAvatar + ", role=" + role + ", canEdit=" + canEdit + ", canAddRole=" + canAddRole + ')';
    }
}
