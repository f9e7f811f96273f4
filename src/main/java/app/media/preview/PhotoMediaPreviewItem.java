/*
 * Immutable value for a photo entry in a media preview list, holding an id, a media path, a file
 * size and a selected flag. Equality and hashing both use all four fields, so two items that
 * differ only in selection are unequal. toString prints every field in a data-class style.
 */
package app.media.preview;

import androidx.compose.animation.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoMediaPreviewItem implements MediaPreviewItem {
    public final String id;

    public final String mediaPath;
    public final long fileSize;

    public final boolean selected;

    /**
     * The size comes first in the argument list, unlike the field order, so callers must keep the
     * order straight.
     */
    public PhotoMediaPreviewItem(long fileSize, String id, String mediaPath, boolean selected) {
        this.id = id;
        this.mediaPath = mediaPath;
        this.fileSize = fileSize;
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhotoMediaPreviewItem)) {
            return false;
        }
        PhotoMediaPreviewItem photoMediaPreviewItem = (PhotoMediaPreviewItem) other;
        // A difference in any one field, the selected flag included, makes the items unequal.
        if (!Intrinsics.areEqual(this.id, photoMediaPreviewItem.id) || !Intrinsics.areEqual(this.mediaPath, photoMediaPreviewItem.mediaPath) || this.fileSize != photoMediaPreviewItem.fileSize || this.selected != photoMediaPreviewItem.selected) {
            return false;
        }
        return true;
    }

    @Override // app.media.preview.IdentifiedItem
    public final String getId() {
        return this.id;
    }

    @Override // app.media.preview.MediaPreviewItem
    public final String getMediaPath() {
        return this.mediaPath;
    }

    @Override
    public final int hashCode() {
        // The hash is built from the same fields equals compares, in the order id, path, size, so
        // equal items hash alike; the selected flag is added below.
        int hash = i_2.c(this.fileSize, i_2.f(this.mediaPath, this.id.hashCode() * 31, 31), 31);
        boolean isSelected = this.selected;
        // bit ends as 1 when selected and 0 otherwise, so a selected item hashes exactly one above
        // the same item unselected.
        int bit = 1;
        int selectedValue = isSelected ? 1 : 0;
        if (!isSelected) {
            bit = selectedValue;
        }
        return hash + bit;
    }

    @Override // app.media.preview.MediaPreviewItem
    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PhotoMediaPreviewItem(id=");
        builder.append(this.id);
        builder.append(", mediaPath=");
        builder.append(this.mediaPath);
        builder.append(", fileSize=");
        builder.append(this.fileSize);
        builder.append(", isSelected=");
        return i_2.u(builder, this.selected, ')');
    }
}
