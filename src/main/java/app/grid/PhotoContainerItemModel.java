/*
 * Immutable value describing one photo cell in the grid: its identity (photo id and container id),
 * upload progress, selection, pin, auto-post, card selector, platform and display data. equals and
 * hashCode cover every field, so list diffing treats any field change as a content change.
 * setSelected returns a copy in which only the selection flag differs. It builds that copy through
 * copy$default, which takes each field from the original or from a default according to a bit
 * mask.
 */
package app.grid;

import app.workspace.MessagesState;
import grid.photo.GridPhotoViewData;

import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.CardSelectorType;
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.PlatformType;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;

import androidx.compose.animation.i_2;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoContainerItemModel implements DelegateItem, ContainerIdentifiable, GridItem, SelectableItem {
    /**
     * Ratio handed to the cell's FixedAspectRatioFrameLayout on every full bind.
     */
    public final float aspectRatio;
    public final CardSelectorType cardSelectorType;
    /**
     * Nullable. equals compares it null-safely, and hashCode counts null as 0.
     */
    public final Float uploadProgress;
    public final int containerId;
    public final GridPhotoViewData gridPhotoViewData;
    /**
     * Non-null, because the constructor checks it. It is also returned as the item id by getId.
     */
    public final String photoId;
    public final boolean hasUploadProgress;
    public final boolean isAutoPost;
    public final boolean isOfflineUpload;
    public final boolean isPinned;
    public final boolean isReelsPlanning;
    public final boolean isSelected;
    /**
     * The constructor does not check this field, but hashCode calls its hashCode directly, so it
     * must be non-null for hashing.
     */
    public final MessagesState readMessageState;
    /**
     * Nullable. hashCode counts null as 0.
     */
    public final Integer platform;
    /**
     * Like gridPhotoViewData, this must be non-null for hashCode, which dereferences it.
     */
    public final PlatformType platformType;

    /**
     * Only id and cardSelectorType are null-checked here. Every other reference is stored as
     * given.
     */
    public PhotoContainerItemModel(String id, int containerId, Float uploadProgress, boolean isSelected, MessagesState readMessageState, boolean isAutoPost, float aspectRatio, CardSelectorType cardSelectorType, GridPhotoViewData gridPhotoViewData, boolean isOfflineUpload, Integer platform, PlatformType platformType, boolean isReelsPlanning, boolean hasUploadProgress, boolean isPinned) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(cardSelectorType, "cardSelectorType");
        this.photoId = id;
        this.containerId = containerId;
        this.uploadProgress = uploadProgress;
        this.isSelected = isSelected;
        this.readMessageState = readMessageState;
        this.isAutoPost = isAutoPost;
        this.aspectRatio = aspectRatio;
        this.cardSelectorType = cardSelectorType;
        this.gridPhotoViewData = gridPhotoViewData;
        this.isOfflineUpload = isOfflineUpload;
        this.platform = platform;
        this.platformType = platformType;
        this.isReelsPlanning = isReelsPlanning;
        this.hasUploadProgress = hasUploadProgress;
        this.isPinned = isPinned;
    }

    /**
     * Bit k of mask, counted in constructor order starting from 1 for id, keeps the original's
     * field when set. A cleared bit takes the argument for uploadProgress (bit value 4) or
     * isSelected (bit value 8), and a fixed default (null, 0, false or 0.0f) for every other
     * field.
     */
    public static PhotoContainerItemModel copy$default(PhotoContainerItemModel photoContainerItemModel, Float newUploadProgress, boolean newIsSelected, int mask) {
        String id = (mask & 1) != 0 ? photoContainerItemModel.photoId : null;
        int containerId = (mask & 2) != 0 ? photoContainerItemModel.containerId : 0;
        Float uploadProgress = (mask & 4) != 0 ? photoContainerItemModel.uploadProgress : newUploadProgress;
        boolean isSelected = (mask & 8) != 0 ? photoContainerItemModel.isSelected : newIsSelected;
        MessagesState readMessageState = (mask & 16) != 0 ? photoContainerItemModel.readMessageState : null;
        boolean isAutoPost = (mask & 32) != 0 ? photoContainerItemModel.isAutoPost : false;
        float aspectRatio = (mask & 64) != 0 ? photoContainerItemModel.aspectRatio : 0.0f;
        CardSelectorType cardSelectorType = (mask & 128) != 0 ? photoContainerItemModel.cardSelectorType : null;
        GridPhotoViewData gridPhotoViewData = (mask & 256) != 0 ? photoContainerItemModel.gridPhotoViewData : null;
        boolean isOfflineUpload = (mask & 512) != 0 ? photoContainerItemModel.isOfflineUpload : false;
        Integer platform = (mask & 1024) != 0 ? photoContainerItemModel.platform : null;
        PlatformType platformType = (mask & 2048) != 0 ? photoContainerItemModel.platformType : null;
        boolean isReelsPlanning = (mask & 4096) != 0 ? photoContainerItemModel.isReelsPlanning : false;
        boolean hasUploadProgress = (mask & 8192) != 0 ? photoContainerItemModel.hasUploadProgress : false;
        boolean isPinned = (mask & 16384) != 0 ? photoContainerItemModel.isPinned : false;
        // Throws NullPointerException if the source model is null, before any copy is built.
        photoContainerItemModel.getClass();
        // These checks run after the fields are chosen, so they reject null defaults produced by
        // cleared bits. For example, clearing bit 1 leaves id null and throws here.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(readMessageState, "readMessageState");
        Intrinsics.checkNotNullParameter(cardSelectorType, "cardSelectorType");
        Intrinsics.checkNotNullParameter(gridPhotoViewData, "gridPhotoViewData");
        Intrinsics.checkNotNullParameter(platformType, "platformType");
        return new PhotoContainerItemModel(id, containerId, uploadProgress, isSelected, readMessageState, isAutoPost, aspectRatio, cardSelectorType, gridPhotoViewData, isOfflineUpload, platform, platformType, isReelsPlanning, hasUploadProgress, isPinned);
    }

    @Override
    public final int getContainerId() {
        return this.containerId;
    }

    /**
     * 32759 is 32767 (all fifteen bits set) minus 8, so the new isSelected comes from the
     * argument. Bit 4 stays set, so the null uploadProgress argument is ignored and the original
     * progress is kept.
     */
    @Override
    public SelectableItem setSelected(boolean selected) {
        // the mask copies every field except isSelected
        return copy$default(this, null, selected, 32759);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhotoContainerItemModel)) {
            return false;
        }
        PhotoContainerItemModel photoContainerItemModel = (PhotoContainerItemModel) other;
        if (!Intrinsics.areEqual(this.photoId, photoContainerItemModel.photoId)) {
            return false;
        }
        if (this.containerId != photoContainerItemModel.containerId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uploadProgress, photoContainerItemModel.uploadProgress)) {
            return false;
        }
        if (this.isSelected != photoContainerItemModel.isSelected) {
            return false;
        }
        if (!Intrinsics.areEqual(this.readMessageState, photoContainerItemModel.readMessageState)) {
            return false;
        }
        if (this.isAutoPost != photoContainerItemModel.isAutoPost) {
            return false;
        }
        if (Float.compare(this.aspectRatio, photoContainerItemModel.aspectRatio) != 0) {
            return false;
        }
        if (this.cardSelectorType != photoContainerItemModel.cardSelectorType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gridPhotoViewData, photoContainerItemModel.gridPhotoViewData)) {
            return false;
        }
        if (this.isOfflineUpload != photoContainerItemModel.isOfflineUpload) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platform, photoContainerItemModel.platform)) {
            return false;
        }
        if (this.platformType != photoContainerItemModel.platformType) {
            return false;
        }
        if (this.isReelsPlanning != photoContainerItemModel.isReelsPlanning) {
            return false;
        }
        if (this.hasUploadProgress != photoContainerItemModel.hasUploadProgress) {
            return false;
        }
        return this.isPinned == photoContainerItemModel.isPinned;
    }

    @Override
    public final String getId() {
        return this.photoId;
    }

    @Override
    public int hashCode() {
        int result = i_2.b(this.containerId, this.photoId.hashCode() * 31, 31);
        Float progress = this.uploadProgress;
        int platformHash = 0;
        // A null progress adds 0 instead of being dereferenced.
        int hash = (result + (progress == null ? 0 : progress.hashCode())) * 31;
        int hash2 = (this.readMessageState.hashCode() + ((hash + (this.isSelected ? 1 : 0)) * 31)) * 31;
        int hash3 = i_2.a(this.aspectRatio, (hash2 + (this.isAutoPost ? 1 : 0)) * 31, 31);
        int hash4 = (this.gridPhotoViewData.hashCode() + (this.cardSelectorType.hashCode() + hash3) * 31) * 31;
        int hash5 = (hash4 + (this.isOfflineUpload ? 1 : 0)) * 31;
        Integer platformValue = this.platform;
        // A null platform adds 0, because platformHash starts at 0 and is only replaced when a
        // value is present.
        if (platformValue != null) {
            platformHash = platformValue.hashCode();
        }
        int hash6 = (this.platformType.hashCode() + (hash5 + platformHash) * 31) * 31;
        int hash7 = (hash6 + (this.isReelsPlanning ? 1 : 0)) * 31;
        int hash8 = (hash7 + (this.hasUploadProgress ? 1 : 0)) * 31;
        return hash8 + (this.isPinned ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PhotoContainerItemModel(id=");
        sb.append(this.photoId);
        sb.append(", containerId=");
        sb.append(this.containerId);
        sb.append(", currentUploadProgress=");
        sb.append(this.uploadProgress);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(", readMessageState=");
        sb.append(this.readMessageState);
        sb.append(", isAutoPost=");
        sb.append(this.isAutoPost);
        sb.append(", aspectRatio=");
        sb.append(this.aspectRatio);
        sb.append(", cardSelectorType=");
        sb.append(this.cardSelectorType);
        sb.append(", gridPhotoViewData=");
        sb.append(this.gridPhotoViewData);
        sb.append(", isOfflineUpload=");
        sb.append(this.isOfflineUpload);
        sb.append(", platform=");
        sb.append(this.platform);
        sb.append(", platformType=");
        sb.append(this.platformType);
        sb.append(", isReelsPlanning=");
        sb.append(this.isReelsPlanning);
        sb.append(", hasUploadProgress=");
        sb.append(this.hasUploadProgress);
        sb.append(", isPinned=");
        return i_2.u(sb, this.isPinned, ')');
    }
}
