/*
 * An action that carries a media id and its new product tag list, with value equality and hashing
 * over both fields.
 */
package com.symero.planyourgramScheduler.screens.tagging.product;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SaveProductTags extends ProductTagsAction {

    /**
     * This is a raw list stored without copying; the constructor rejects null.
     */
    public final List newProductTags;

    public final int mediaId;

    public SaveProductTags(int mediaId, List newProductTags) {
        Intrinsics.checkNotNullParameter(newProductTags, "newProductTags");
        this.mediaId = mediaId;
        this.newProductTags = newProductTags;
    }


    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SaveProductTags(mediaId=");
        sb.append(mediaId);
        sb.append(", newProductTags=");
        return sb.append(newProductTags).append(')').toString();
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SaveProductTags)) return false;
        SaveProductTags o = (SaveProductTags) other;

        // Two actions are equal only when both the media id and the list contents match, and list
        // order counts.
        if (mediaId != o.mediaId) return false;
        if (!Intrinsics.areEqual(newProductTags, o.newProductTags))
            return false;
        return true;
    }


    @Override
    public final int hashCode() {
        // Example: mediaId 3 with an empty list gives 3 * 31 + 1 = 94, since an empty list hashes
        // to 1.
        int result = Integer.hashCode(mediaId);
        result = result * 31;
        result += newProductTags.hashCode();
        return result;
    }
}
