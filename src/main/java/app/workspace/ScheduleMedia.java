/*
 * Immutable description of one media item: an int id, a url, an optional thumbnail url and a video
 * flag. equals compares id, url, thumbUrl and isVideoRes in that order, and hashCode folds the
 * same fields in the same order.
 */
package app.workspace;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleMedia {
    public final int id;
    public final boolean isVideoRes;
    public final String thumbUrl;
    public final String url;

    public ScheduleMedia(int id, String url, String thumbUrl, boolean isVideoRes) {
        this.id = id;
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.isVideoRes = isVideoRes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScheduleMedia)) {
            return false;
        }
        ScheduleMedia scheduleMedia = (ScheduleMedia) obj;
        return this.id == scheduleMedia.id && Intrinsics.areEqual(this.url, scheduleMedia.url) && Intrinsics.areEqual(this.thumbUrl, scheduleMedia.thumbUrl) && this.isVideoRes == scheduleMedia.isVideoRes;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.id) * 31;
        // url is hashed without a null guard, so hashing requires a non-null url, whereas a null
        // thumbUrl contributes 0. Example: id 5 gives 5*31=155 before the url hash is added.
        int urlHash = (this.url.hashCode() + result) * 31;
        return ((urlHash + (this.thumbUrl == null ? 0 : this.thumbUrl.hashCode())) * 31) + (this.isVideoRes ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ScheduleMedia(id=" + this.id + ", url=" + this.url + ", thumbUrl=" + this.thumbUrl + ", isVideoRes=" + this.isVideoRes + ')';
    }
}
