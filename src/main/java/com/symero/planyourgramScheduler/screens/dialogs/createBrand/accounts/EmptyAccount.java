/*
 * Entry that carries only a platform name and can be used wherever HasPlatform is expected, for
 * example alongside BrandAccount entries.
 */
package com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyAccount implements HasPlatform {
    public final String platform;

    public EmptyAccount(String platform) {
        Intrinsics.checkNotNullParameter(platform, "platform");
        this.platform = platform;
    }

    @Override
    public final String getPlatform() {
        return platform;
    }

   @Override
   public String toString() {
        return "EmptyAccount(platform=" + this.platform + ')';
    }

    @Override
    public int hashCode() {
        // Equality and the hash depend only on platform, so two entries for the same platform
        // count as one in a set.
        return this.platform.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EmptyAccount)) return false;
        EmptyAccount that = (EmptyAccount) other;
        return Intrinsics.areEqual(this.platform, that.platform);
    }
}
