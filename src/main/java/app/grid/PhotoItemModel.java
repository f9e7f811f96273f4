/*
 * Immutable value pairing a photo URL with video and carousel flags. equals, hashCode and toString
 * each cover all three fields.
 */
package app.grid;

import androidx.compose.animation.i_2;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoItemModel {
    public final boolean isCarousel;
    public final boolean isVideo;
    /**
     * The constructor does not check it. equals handles null null-safely, but hashCode calls
     * photoUrl.hashCode(), so a null URL makes hashing throw.
     */
    public final String photoUrl;

    public PhotoItemModel(String photoUrl, boolean isVideo, boolean isCarousel) {
        this.photoUrl = photoUrl;
        this.isVideo = isVideo;
        this.isCarousel = isCarousel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhotoItemModel)) {
            return false;
        }
        PhotoItemModel photoItemModel = (PhotoItemModel) other;
        if (!Intrinsics.areEqual(this.photoUrl, photoItemModel.photoUrl)) {
            return false;
        }
        if (this.isVideo != photoItemModel.isVideo) {
            return false;
        }
        return this.isCarousel == photoItemModel.isCarousel;
    }

    @Override
    public int hashCode() {
        int hashCode = this.photoUrl.hashCode() * 31;
        int hash = (hashCode + (this.isVideo ? 1 : 0)) * 31;
        return hash + (this.isCarousel ? 1 : 0);
    }

    @Override
    public String toString() {
        // The output is labelled Photo, not with the class name.
        StringBuilder sb = new StringBuilder("Photo(photoUrl=");
        sb.append(this.photoUrl);
        sb.append(", isVideo=");
        sb.append(this.isVideo);
        sb.append(", isCarousel=");
        return i_2.u(sb, this.isCarousel, ')');
    }
}
