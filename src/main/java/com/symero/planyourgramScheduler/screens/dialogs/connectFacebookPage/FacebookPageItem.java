/*
 * Immutable value for one Facebook page entry: a numeric id, a required name, an optional avatar
 * URL and whether the page is already connected to another brand. equals, hashCode and toString
 * all use these four fields, so two items with equal fields behave as the same item in lists and
 * sets.
 */
package com.symero.planyourgramScheduler.screens.dialogs.connectFacebookPage;

import androidx.compose.animation.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class FacebookPageItem {
    public final boolean isConnectedToAnotherBrand;

    /**
     * Only name is null-checked; avatarUrl may be null, which equals and hashCode allow for.
     */
    public FacebookPageItem(long facebookId, String name, String avatarUrl, boolean isConnectedToAnotherBrand) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.facebookId = facebookId;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.isConnectedToAnotherBrand = isConnectedToAnotherBrand;
    }

    /**
     * Starts from the id's hash times 31, passes it with name to i_2.f, then passes that result
     * with avatarUrl to i_2.f, and adds 1 when isConnectedToAnotherBrand is true or 0 otherwise.
     */
    @Override
    public int hashCode()  {
        int i = i_2.f(name, Long.hashCode(facebookId) * 31, 31);
        int r = i_2.f(avatarUrl, i, 31);
        int connectedHash = isConnectedToAnotherBrand ? 1 : 0;
        return connectedHash + r;
    }

    /**
     * The output is labelled FacebookAccount rather than the class name; i_2.u receives the
     * builder, the flag and the closing parenthesis to finish the text.
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("FacebookAccount(facebookId=");
        sb.append(facebookId);
        sb.append(", name=");
        sb.append(name);
        sb.append(", avatarUrl=");
        sb.append(avatarUrl);
        sb.append(", isConnectedToAnotherBrand=");
        return i_2.u(sb, isConnectedToAnotherBrand, ')');
    }

    /**
     * Compares the id first, then name and avatarUrl with the null-tolerant Intrinsics.areEqual,
     * then the flag; the first difference returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof FacebookPageItem)) return false;

        FacebookPageItem other = (FacebookPageItem) obj;
        if (facebookId != other.facebookId) return false;

        if (!Intrinsics.areEqual(name, other.name)) return false;

        return Intrinsics.areEqual(avatarUrl, other.avatarUrl) && isConnectedToAnotherBrand == other.isConnectedToAnotherBrand;
    }

    public final long facebookId;
    public final String name;
    public final String avatarUrl;
}
