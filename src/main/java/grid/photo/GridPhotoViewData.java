/*
 * Immutable view data for one grid cell: a photo URL plus flags for video, carousel and shared
 * reel, with equality, hashing and the text form covering all four fields.
 */
package grid.photo;

import androidx.compose.animation.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class GridPhotoViewData {
    public final String photoUrl;
    public final boolean isVideo;
    public final boolean isCarousel;
    public final boolean isSharedReel;

    /**
     * No null check is made here, but hashCode calls photoUrl.hashCode() directly, so a null URL
     * works with equals but not with hashing.
     */
    public GridPhotoViewData(String photoUrl, boolean isVideo, boolean isCarousel, boolean isSharedReel) {
        this.photoUrl = photoUrl;
        this.isVideo = isVideo;
        this.isCarousel = isCarousel;
        this.isSharedReel = isSharedReel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GridPhotoViewData)) return false;
        GridPhotoViewData that = (GridPhotoViewData) other;
        if (!Intrinsics.areEqual(this.photoUrl, that.photoUrl)) return false;
        if (this.isVideo != that.isVideo) return false;
        if (this.isCarousel != that.isCarousel) return false;
        return this.isSharedReel == that.isSharedReel;
    }

    @Override
    public final int hashCode() {
        int result = this.photoUrl.hashCode();
        // Each flag adds 1 or 0 after a multiply by 31; for a URL hash h with only isVideo true,
        // the result is ((h*31+1)*31)*31 = 29791h + 961.
        int flags = (result * 31) + (this.isVideo ? 1 : 0);
        flags = (flags * 31) + (this.isCarousel ? 1 : 0);
        flags = (flags * 31) + (this.isSharedReel ? 1 : 0);
        return flags;
    }

    @Override
    public final String toString() {
        return i_2.u(new StringBuilder("GridPhotoViewData(photoUrl=").append(this.photoUrl).append(", isVideo=")
                .append(this.isVideo).append(", isCarousel=").append(this.isCarousel).append(", isSharedReel="),
                this.isSharedReel, ')');
    }
}
