/*
 * Value pair of an uploaded-media count and an upload limit that may be null; equals, hashCode and
 * toString are written out by hand.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload;

import kotlin.jvm.internal.Intrinsics;

public final class UploadedMediaState {
    public final int uploadedMediaCount;
    public final Integer uploadsCountLimit;

    public UploadedMediaState(int uploadedMediaCount, Integer uploadsCountLimit) {
        this.uploadedMediaCount = uploadedMediaCount;
        this.uploadsCountLimit = uploadsCountLimit;
    }

    @Override
    public final String toString() {
        // The labels differ from the field names: mediaUploadedCount and mediaUploadsCountLimit.
        StringBuilder sb = new StringBuilder("UploadedMediaState(mediaUploadedCount=");
        sb.append(this.uploadedMediaCount);
        sb.append(", mediaUploadsCountLimit=");
        return sb.append(this.uploadsCountLimit).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UploadedMediaState)) {
            return false;
        }
        UploadedMediaState uploadedMediaState = (UploadedMediaState) other;
        if (this.uploadedMediaCount != uploadedMediaState.uploadedMediaCount) {
            return false;
        }
        // areEqual treats two null limits as equal.
        return Intrinsics.areEqual(this.uploadsCountLimit, uploadedMediaState.uploadsCountLimit);
    }

    @Override
    public final int hashCode() {
        // Multiplying the count's hash by 31 and adding the limit's hash mixes both fields; a null
        // limit adds 0, so (3, null) hashes to 93.
        int hashCode = Integer.hashCode(this.uploadedMediaCount) * 31;
        Integer limit = this.uploadsCountLimit;
        return hashCode + (limit == null ? 0 : limit.hashCode());
    }
}
