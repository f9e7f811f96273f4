/*
 * Value pairing a brand's avatar color key with its name; equals and hashCode both use both
 * fields.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model;

import kotlin.jvm.internal.Intrinsics;


public final class BrandInfo {
    public final String avatarColorRes;
    public final String name;

    /**
     * Only the color key is null-checked; name is stored as given.
     */
    public BrandInfo(String brandAvatarColorRes, String name) {
        Intrinsics.checkNotNullParameter(brandAvatarColorRes, "brandAvatarColorRes");
        this.avatarColorRes = brandAvatarColorRes;
        this.name = name;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Brand(brandAvatarColorRes=");
        sb.append(this.avatarColorRes);
        sb.append(", name=");
        sb.append(this.name);
        return sb.append(')').toString();
    }

    @Override
    public final boolean equals(Object o3) {
        if (this == o3) {
            return true;
        }
        if (!(o3 instanceof BrandInfo)) {
            return false;
        }
        BrandInfo brandInfo = (BrandInfo) o3;
        if (!Intrinsics.areEqual(this.avatarColorRes, brandInfo.avatarColorRes) || !Intrinsics.areEqual(this.name, brandInfo.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the color key's hash plus the name's hash, matching the fields that
        // equals compares.
        return this.name.hashCode() + (this.avatarColorRes.hashCode() * 31);
    }
}
