/*
 * Immutable value object for a published item in a horizontal container: a required id plus an
 * optional photo, caption, platform, schedule time and timezone. equals, hashCode and toString all
 * cover the same six fields in the same order. Two instances are therefore equal exactly when
 * every field matches, nulls included, and equal instances hash alike.
 */
package app.grid;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalPublishedItemModel implements HorizontalContainerItemModel, ContainerItem {
    public final String caption;
    public final String id;
    public final PhotoItemModel photo;
    public final String platform;
    public final String scheduleFor;
    public final String timezone;

    /**
     * Only id is null-checked; every other argument may be null and is stored as given.
     */
    public HorizontalPublishedItemModel(String id, PhotoItemModel photo, String caption, String platform, String scheduleFor, String timezone) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.photo = photo;
        this.caption = caption;
        this.platform = platform;
        this.scheduleFor = scheduleFor;
        this.timezone = timezone;
    }

    /**
     * Compares the fields one by one and stops at the first difference; two nulls in the same
     * field count as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HorizontalPublishedItemModel)) {
            return false;
        }
        HorizontalPublishedItemModel horizontalPublishedItemModel = (HorizontalPublishedItemModel) other;
        if (!Intrinsics.areEqual(this.id, horizontalPublishedItemModel.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, horizontalPublishedItemModel.photo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caption, horizontalPublishedItemModel.caption)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platform, horizontalPublishedItemModel.platform)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scheduleFor, horizontalPublishedItemModel.scheduleFor)) {
            return false;
        }
        return Intrinsics.areEqual(this.timezone, horizontalPublishedItemModel.timezone);
    }

    @Override
    public final String getId() {
        return this.id;
    }

    /**
     * Folds each field into a running total that is multiplied by 31 at each step, with a null
     * field adding 0. With id set and the five other fields null, the result is id.hashCode()
     * multiplied by 31 five times, wrapping on int overflow.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.id.hashCode() * 31;
        PhotoItemModel photoItemModel = this.photo;
        int hashCode2 = (hashCode + (photoItemModel == null ? 0 : photoItemModel.hashCode())) * 31;
        String captionText = this.caption;
        // platform is hashed with the same null guard as the neighbouring fields.
        String platformStr = this.platform;
        int combineHash = ((hashCode2 + (captionText == null ? 0 : captionText.hashCode())) * 31 + (platformStr == null ? 0 : platformStr.hashCode())) * 31;
        String scheduleForText = this.scheduleFor;
        int hashCode3 = (combineHash + (scheduleForText == null ? 0 : scheduleForText.hashCode())) * 31;
        String timezoneText = this.timezone;
        return hashCode3 + (timezoneText != null ? timezoneText.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces text such as HorizontalPublishedItemModel(id=7, photo=null, caption=null,
        // platform=null, scheduleFor=null, timezone=null).
        StringBuilder sb = new StringBuilder("HorizontalPublishedItemModel(id=");
        sb.append(this.id);
        sb.append(", photo=");
        sb.append(this.photo);
        sb.append(", caption=");
        sb.append(this.caption);
        sb.append(", platform=");
        sb.append(this.platform);
        sb.append(", scheduleFor=");
        sb.append(this.scheduleFor);
        sb.append(", timezone=");
        return sb.append(this.timezone).append(')').toString();
    }
}
