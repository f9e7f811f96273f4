/*
 * Immutable entry in the draft media list, holding a media item's id, numeric media id, optional
 * metadata error, full and preview URLs, edit, video and conversion flags, and transform options.
 * It joins the list through DraftListItem and exposes its id through getId. It is never changed in
 * place; copyWithError builds a new instance instead. Equality and hashing cover all nine fields.
 */
package draft.media;

import androidx.compose.animation.i_2;

import com.symero.planyourgramScheduler.screens.schedule.create_page.metadata_retriever.model.MediaMetaDataError;
import com.symero.planyourgramScheduler.screens.schedule.create_page.model.DraftMedia$TransformOptions;
import kotlin.jvm.internal.Intrinsics;

public final class DraftMedia implements DraftListItem {
    public final String id;
    public final int mediaId;
    public final MediaMetaDataError errorMessage;
    public final String url;
    public final String urlPreview;
    public final boolean hasEdit;
    public final boolean isVideoRes;
    public final DraftMedia$TransformOptions transformOptions;
    public final boolean convertInProgress;

    /**
     * Only id is null-checked; errorMessage, url, urlPreview and transformOptions may be null, and
     * equals and hashCode accept that.
     */
    public DraftMedia(String id, int mediaId, MediaMetaDataError errorMessage, String url, String urlPreview, boolean hasEdit, boolean isVideoRes, DraftMedia$TransformOptions transformOptions, boolean convertInProgress) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.mediaId = mediaId;
        this.errorMessage = errorMessage;
        this.url = url;
        this.urlPreview = urlPreview;
        this.hasEdit = hasEdit;
        this.isVideoRes = isVideoRes;
        this.transformOptions = transformOptions;
        this.convertInProgress = convertInProgress;
    }

    /**
     * Builds a new instance that matches draftMedia except for the error, leaving the original
     * unchanged; passing null as errorMessage gives a copy with no error.
     */
    public static DraftMedia copyWithError(DraftMedia draftMedia, MediaMetaDataError errorMessage) {
        return new DraftMedia(
                draftMedia.id,
                draftMedia.mediaId,
                errorMessage,
                draftMedia.url,
                draftMedia.urlPreview,
                draftMedia.hasEdit,
                draftMedia.isVideoRes,
                draftMedia.transformOptions,
                draftMedia.convertInProgress
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DraftMedia)) return false;

        DraftMedia that = (DraftMedia) other;
        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (this.mediaId != that.mediaId) return false;
        // errorMessage and transformOptions are compared by reference with != rather than by
        // equals, so distinct objects with equal values make the items unequal.
        if (this.errorMessage != that.errorMessage) return false;
        if (!Intrinsics.areEqual(this.url, that.url)) return false;
        if (!Intrinsics.areEqual(this.urlPreview, that.urlPreview)) return false;
        if (this.hasEdit != that.hasEdit) return false;
        if (this.isVideoRes != that.isVideoRes) return false;
        if (this.transformOptions != that.transformOptions) return false;
        return this.convertInProgress == that.convertInProgress;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the non-null id and folds in each later field with a multiplier of
        // 31; nullable objects contribute 0.
        int result = id.hashCode() * 31;
        result = i_2.b(mediaId, result, 31);
        result = (result + (errorMessage == null ? 0 : errorMessage.hashCode())) * 31;
        result = i_2.f(url, result, 31);
        result = i_2.f(urlPreview, result, 31);
        // Each boolean adds 1 for true or 0 for false before the next multiply.
        result = (result + (hasEdit ? 1 : 0)) * 31;
        result = (result + (isVideoRes ? 1 : 0)) * 31;
        result = (result + (transformOptions == null ? 0 : transformOptions.hashCode())) * 31;
        return result + (convertInProgress ? 1 : 0);
    }

    @Override
    public final String toString() {
        return i_2.u(new StringBuilder("DraftMedia(id=").append(id).append(", mediaId=").append(mediaId)
                .append(", errorMessage=").append(errorMessage).append(", url=").append(url)
                .append(", urlPreview=").append(urlPreview).append(", hasEdit=").append(hasEdit)
                .append(", isVideoRes=").append(isVideoRes).append(", transformOptions=").append(transformOptions)
                .append(", convertInProgress="), convertInProgress, ')');
    }
}
