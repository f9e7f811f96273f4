/*
 * Immutable placeholder list item holding a required id and an aspect ratio. equals and hashCode
 * cover both fields, while diffing identifies items by id alone.
 */
package app.grid;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ComposeHelpersKt;

public final class PlaceholderItemModel implements DelegateItem {
    public final float aspectRatio;
    /**
     * Non-null, because the constructor checks it. It is returned by getId and compared by the
     * diff callback.
     */
    public final String placeholderId;

    public PlaceholderItemModel(String id, float aspectRatio) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.placeholderId = id;
        this.aspectRatio = aspectRatio;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaceholderItemModel)) {
            return false;
        }
        PlaceholderItemModel placeholderItemModel = (PlaceholderItemModel) other;
        if (!Intrinsics.areEqual(this.placeholderId, placeholderItemModel.placeholderId)) {
            return false;
        }
        // Float.compare makes a NaN ratio equal to itself and keeps 0.0f apart from -0.0f, which
        // keeps equals consistent with Float.hashCode below.
        return Float.compare(this.aspectRatio, placeholderItemModel.aspectRatio) == 0;
    }

    @Override
    public final String getId() {
        return this.placeholderId;
    }

    @Override
    public int hashCode() {
        int hash = this.placeholderId.hashCode() * 31;
        return Float.hashCode(this.aspectRatio) + hash;
    }

    @Override
    public String toString() {
        return ComposeHelpersKt.appendFloatChar(new StringBuilder("PlaceholderItemModel(id=").append(this.placeholderId).append(", aspectRatio="), this.aspectRatio, ')');
    }
}
