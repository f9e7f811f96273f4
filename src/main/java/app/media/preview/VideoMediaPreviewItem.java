/*
 * Immutable value for a video entry in a media preview list, like the photo item plus a duration.
 * Equality compares id, path, size, duration and the selected flag, and the hash draws on the same
 * fields, so a change in selection alone yields an unequal item. toString lists every field.
 */
package app.media.preview;

import androidx.compose.animation.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class VideoMediaPreviewItem implements MediaPreviewItem {
    public final String id;

    public final String mediaPath;
    public final long fileSize;

    public final long duration;
    public final boolean selected;

    /**
     * Duration is the last argument but is stored before selected; size and duration are both
     * long, so swapping them would compile silently.
     */
    public VideoMediaPreviewItem(String id, String mediaPath, long fileSize, boolean selected, long duration) {
        this.id = id;
        this.mediaPath = mediaPath;
        this.fileSize = fileSize;
        this.duration = duration;
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoMediaPreviewItem)) {
            return false;
        }
        VideoMediaPreviewItem videoMediaPreviewItem = (VideoMediaPreviewItem) other;
        if (!Intrinsics.areEqual(this.id, videoMediaPreviewItem.id) || !Intrinsics.areEqual(this.mediaPath, videoMediaPreviewItem.mediaPath) || this.fileSize != videoMediaPreviewItem.fileSize || this.duration != videoMediaPreviewItem.duration || this.selected != videoMediaPreviewItem.selected) {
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
        // The hash chain takes id, then path, size and duration, matching equals; the selected
        // flag is added below.
        int hash = i_2.c(this.duration, i_2.c(this.fileSize, i_2.f(this.mediaPath, this.id.hashCode() * 31, 31), 31), 31);
        boolean isSelected = this.selected;
        // bit is 1 for a selected item and 0 otherwise, so selecting an item raises its hash by
        // exactly one.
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
        StringBuilder builder = new StringBuilder("VideoMediaPreviewItem(id=");
        builder.append(this.id);
        builder.append(", mediaPath=");
        builder.append(this.mediaPath);
        builder.append(", fileSize=");
        builder.append(this.fileSize);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", isSelected=");
        return i_2.u(builder, this.selected, ')');
    }
}
