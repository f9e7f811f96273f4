/*
 * Immutable value type for one container card in a collection list, holding ids, type references,
 * selection and enabled flags, media URLs and a media count. equals and hashCode compare field by
 * field, so two instances with the same contents are equal. copy rebuilds an instance from a
 * bitmask, taking marked fields from an existing item and the two booleans otherwise from its
 * arguments. isPlanningAvailable derives one answer from the media flags, and MediaBase exposes
 * the collection id and type.
 */
package ui.collection;

import androidx.compose.animation.i_2;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.CardSelectorType;
import com.symero.planyourgramScheduler.screens.ellaRio._entity.CollectionType;

import unnamed.StringBuilderUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ContainerDeleteModel implements MediaBase {
    // Each set bit in mask takes that field from item; unset fields get null/false/0
    public static ContainerDeleteModel copy(ContainerDeleteModel item, boolean isSelected, boolean isEnabled, int mask) {
        // Bit layout: 1 id, 2 collectionId, 4 collectionType, 8 containerType, 16 isSelected, 32
        // isEnabled, 64 cardSelectorType, 128 isReelsPlanning, 256 photoUrl, 512 previewUrl, 1024
        // isVideo, 2048 isCarousel, 4096 isFirstPhotoAndSecondVideo, 8192 mediasCount; mask 16383
        // copies every field.
        String id;
        if ((mask & 1) != 0) {
            id = item.getId();
        } else {
            id = null;
        }
        String collectionId;
        if ((mask & 2) != 0) {
            collectionId = item.getCollectionId();
        } else {
            collectionId = null;
        }
        CollectionType collectionType;
        if ((mask & 4) != 0) {
            collectionType = item.getCollectionType();
        } else {
            collectionType = null;
        }
        ContainerType containerType;
        if ((mask & 8) != 0) {
            containerType = item.containerType;
        } else {
            containerType = null;
        }
        // For isSelected and isEnabled a clear bit keeps the argument rather than false: mask
        // 16367 (every bit but 16) copies all fields from item except isSelected, which comes from
        // the argument.
        if ((mask & 16) != 0) {
            isSelected = item.isSelected;
        }
        boolean selected = isSelected;
        if ((mask & 32) != 0) {
            isEnabled = item.isEnabled;
        }
        boolean enabled = isEnabled;
        CardSelectorType cardSelectorType;
        if ((mask & 64) != 0) {
            cardSelectorType = item.cardSelectorType;
        } else {
            cardSelectorType = null;
        }
        boolean isReelsPlanning;
        if ((mask & 128) != 0) {
            isReelsPlanning = item.isReelsPlanning;
        } else {
            isReelsPlanning = false;
        }
        String photoUrl;
        if ((mask & 256) != 0) {
            photoUrl = item.photoUrl;
        } else {
            photoUrl = null;
        }
        String previewUrl;
        if ((mask & 512) != 0) {
            previewUrl = item.previewUrl;
        } else {
            previewUrl = null;
        }
        boolean isVideo;
        if ((mask & 1024) != 0) {
            isVideo = item.isVideo;
        } else {
            isVideo = false;
        }
        boolean isCarousel;
        if ((mask & 2048) != 0) {
            isCarousel = item.isCarousel;
        } else {
            isCarousel = false;
        }
        boolean isFirstPhotoAndSecondVideo;
        if ((mask & 4096) != 0) {
            isFirstPhotoAndSecondVideo = item.isFirstPhotoAndSecondVideo;
        } else {
            isFirstPhotoAndSecondVideo = false;
        }
        int mediasCount;
        if ((mask & 8192) != 0) {
            mediasCount = item.mediasCount;
        } else {
            mediasCount = 0;
        }
        // getClass() on item throws NullPointerException for a null item even when the mask reads
        // nothing from it.
        item.getClass();
        // A clear bit for id, collectionId, collectionType, containerType, photoUrl or previewUrl
        // leaves that value null, which these checks reject with an exception. A usable mask
        // therefore sets bits 1, 2, 4, 8, 256 and 512, and those values on item must be non-null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(collectionId, "collectionId");
        Intrinsics.checkNotNullParameter(collectionType, "collectionType");
        Intrinsics.checkNotNullParameter(containerType, "containerType");
        Intrinsics.checkNotNullParameter(photoUrl, "photoUrl");
        Intrinsics.checkNotNullParameter(previewUrl, "previewUrl");
        // Arguments follow the constructor's parameter order, not the bit order.
        return new ContainerDeleteModel(id, collectionId, collectionType, containerType, selected, enabled, cardSelectorType, isReelsPlanning, photoUrl, previewUrl, isVideo, isCarousel, isFirstPhotoAndSecondVideo, mediasCount);
    }

    /**
     * May be null; equals compares it by reference and hashCode maps null to 0.
     */
    public final CardSelectorType cardSelectorType;
    public final CollectionType collectionType;
    public final ContainerType containerType;
    public final String id;
    public final boolean isCarousel;
    public final boolean isEnabled;
    public final boolean isFirstPhotoAndSecondVideo;
    public final boolean isReelsPlanning;
    public final boolean isSelected;
    public final boolean isVideo;
    public final int mediasCount;
    public final String photoUrl;
    public final String previewUrl;
    public final String collectionId;

    /**
     * Only id, collectionType and containerType are checked here; collectionId, cardSelectorType
     * and both URLs may be null.
     */
    public ContainerDeleteModel(String id, String collectionId, CollectionType collectionType, ContainerType containerType, boolean isSelected, boolean isEnabled, CardSelectorType cardSelectorType, boolean isReelsPlanning, String photoUrl, String previewUrl, boolean isVideo, boolean isCarousel, boolean isFirstPhotoAndSecondVideo, int mediasCount) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(collectionType, "collectionType");
        Intrinsics.checkNotNullParameter(containerType, "containerType");
        this.id = id;
        this.collectionId = collectionId;
        this.collectionType = collectionType;
        this.containerType = containerType;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.cardSelectorType = cardSelectorType;
        this.isReelsPlanning = isReelsPlanning;
        this.photoUrl = photoUrl;
        this.previewUrl = previewUrl;
        this.isVideo = isVideo;
        this.isCarousel = isCarousel;
        this.isFirstPhotoAndSecondVideo = isFirstPhotoAndSecondVideo;
        this.mediasCount = mediasCount;
    }

    @Override
    public final CollectionType getCollectionType() {
        return this.collectionType;
    }

    @Override
    public final String getCollectionId() {
        return this.collectionId;
    }

    /**
     * Compares all fourteen fields. References such as the type fields are compared by identity,
     * and strings are compared with areEqual, which treats two nulls as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContainerDeleteModel)) {
            return false;
        }
        ContainerDeleteModel other = (ContainerDeleteModel) obj;
        if (!Intrinsics.areEqual(getId(), other.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual(getCollectionId(), other.getCollectionId())) {
            return false;
        }
        if (this.collectionType != other.getCollectionType()) {
            return false;
        }
        if (this.containerType != other.containerType) {
            return false;
        }
        if (this.isSelected != other.isSelected) {
            return false;
        }
        if (this.isEnabled != other.isEnabled) {
            return false;
        }
        if (this.cardSelectorType != other.cardSelectorType) {
            return false;
        }
        if (this.isReelsPlanning != other.isReelsPlanning) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photoUrl, other.photoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewUrl, other.previewUrl)) {
            return false;
        }
        if (this.isVideo != other.isVideo) {
            return false;
        }
        if (this.isCarousel != other.isCarousel) {
            return false;
        }
        if (this.isFirstPhotoAndSecondVideo != other.isFirstPhotoAndSecondVideo) {
            return false;
        }
        if (this.mediasCount != other.mediasCount) {
            return false;
        }
        return true;
    }

    /**
     * True only when the item is a video or marked for reels planning and is not a carousel.
     * Examples: isVideo=true with isCarousel=false gives true; isReelsPlanning=true with
     * isCarousel=true gives false; all three false gives false.
     */
    public final boolean isPlanningAvailable() {
        if (this.isVideo || this.isReelsPlanning) {
            return !this.isCarousel;
        }
        return false;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    /**
     * Folds in every field that equals compares, so equal items hash alike; each boolean adds 1 or
     * 0.
     */
    @Override
    public final int hashCode() {
        int result = i_2.f(this.collectionId, this.id.hashCode() * 31, 31);
        // Each step adds one field to the running value and multiplies by 31, so changing the
        // order of steps changes every hash.
        result = (this.collectionType.hashCode() + result) * 31;
        result = (this.containerType.hashCode() + result) * 31;
        result = (result + (this.isSelected ? 1 : 0)) * 31;
        result = (result + (this.isEnabled ? 1 : 0)) * 31;
        result = (result + (this.cardSelectorType == null ? 0 : this.cardSelectorType.hashCode())) * 31;
        result = (result + (this.isReelsPlanning ? 1 : 0)) * 31;
        result = i_2.f(this.photoUrl, result, 31);
        result = i_2.f(this.previewUrl, result, 31);
        result = (result + (this.isVideo ? 1 : 0)) * 31;
        result = (result + (this.isCarousel ? 1 : 0)) * 31;
        result = (result + (this.isFirstPhotoAndSecondVideo ? 1 : 0)) * 31;
        // mediasCount is added last without a trailing multiply.
        return Integer.hashCode(this.mediasCount) + result;
    }

    /**
     * The label reads PhotoContainerItem rather than the class name; the fields are listed in
     * constructor order.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PhotoContainerItem(id=");
        sb.append(getId());
        sb.append(", collectionId=");
        sb.append(getCollectionId());
        sb.append(", collectionType=");
        sb.append(getCollectionType());
        sb.append(", containerType=");
        sb.append(this.containerType);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(", isEnabled=");
        sb.append(this.isEnabled);
        sb.append(", cardSelectorType=");
        sb.append(this.cardSelectorType);
        sb.append(", isReelsPlanning=");
        sb.append(this.isReelsPlanning);
        sb.append(", photoUrl=");
        sb.append(this.photoUrl);
        sb.append(", previewUrl=");
        sb.append(this.previewUrl);
        sb.append(", isVideo=");
        sb.append(this.isVideo);
        sb.append(", isCarousel=");
        sb.append(this.isCarousel);
        sb.append(", isFirstPhotoAndSecondVideo=");
        sb.append(this.isFirstPhotoAndSecondVideo);
        sb.append(", mediasCount=");
        return StringBuilderUtils.appendAndBuild(sb, this.mediasCount, ')');
    }
}
