package ui.collection;

import androidx.compose.animation.i_2;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.CardSelectorType;
import com.symero.planyourgramScheduler.screens.ellaRio._entity.CollectionType;

import unnamed.StringBuilderUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable media-container row. Every field takes part in equals and hashCode, so changing any
 * one of them makes a different item.
 */
public final class ContainerDeleteModel implements MediaBase {
    // Each set bit in mask takes that field from item; unset fields get null/false/0
    public static ContainerDeleteModel copy(ContainerDeleteModel item, boolean isSelected, boolean isEnabled, int mask) {
        // Example: 16383 sets all 14 bits and copies everything. 16367 (16383 minus 16) copies
        // everything except selection, which comes from the isSelected argument.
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
        if ((mask & 16) != 0) {
            isSelected = item.isSelected;
        }
        boolean selected = isSelected;
        if ((mask & 32) != 0) {
            isEnabled = item.isEnabled;
        }
        boolean enabled = isEnabled;
        // A cleared bit 64 leaves cardSelectorType null. hashCode tolerates that for this field.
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
        // id, collectionId, collectionType, containerType, photoUrl and previewUrl are all passed
        // to these calls, so masks usually keep bits 1, 2, 4, 8, 256 and 512, which total 783.
        item.getClass();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(collectionId, "collectionId");
        Intrinsics.checkNotNullParameter(collectionType, "collectionType");
        Intrinsics.checkNotNullParameter(containerType, "containerType");
        Intrinsics.checkNotNullParameter(photoUrl, "photoUrl");
        Intrinsics.checkNotNullParameter(previewUrl, "previewUrl");
        return new ContainerDeleteModel(id, collectionId, collectionType, containerType, selected, enabled, cardSelectorType, isReelsPlanning, photoUrl, previewUrl, isVideo, isCarousel, isFirstPhotoAndSecondVideo, mediasCount);
    }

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

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContainerDeleteModel)) {
            return false;
        }
        ContainerDeleteModel photoContainerItem = (ContainerDeleteModel) obj;
        if (!Intrinsics.areEqual(getId(), photoContainerItem.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual(getCollectionId(), photoContainerItem.getCollectionId())) {
            return false;
        }
        if (this.collectionType != photoContainerItem.getCollectionType()) {
            return false;
        }
        if (this.containerType != photoContainerItem.containerType) {
            return false;
        }
        if (this.isSelected != photoContainerItem.isSelected) {
            return false;
        }
        if (this.isEnabled != photoContainerItem.isEnabled) {
            return false;
        }
        if (this.cardSelectorType != photoContainerItem.cardSelectorType) {
            return false;
        }
        if (this.isReelsPlanning != photoContainerItem.isReelsPlanning) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photoUrl, photoContainerItem.photoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewUrl, photoContainerItem.previewUrl)) {
            return false;
        }
        if (this.isVideo != photoContainerItem.isVideo) {
            return false;
        }
        if (this.isCarousel != photoContainerItem.isCarousel) {
            return false;
        }
        if (this.isFirstPhotoAndSecondVideo != photoContainerItem.isFirstPhotoAndSecondVideo) {
            return false;
        }
        if (this.mediasCount != photoContainerItem.mediasCount) {
            return false;
        }
        return true;
    }

    /**
     * True only for a non-carousel that is a video or reels-planned. For example, a video carousel
     * gives false, and a reels-planned single photo gives true.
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
     * Fields are folded in the same order as equals, multiplying by 31 between steps, with
     * booleans adding 1 or 0. collectionType and containerType are dereferenced directly, so a
     * null in either throws here.
     */
    @Override
    public final int hashCode() {
        int result = i_2.f(this.collectionId, this.id.hashCode() * 31, 31);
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
        return Integer.hashCode(this.mediasCount) + result;
    }

    @Override
    public final String toString() {
        // The printed name is PhotoContainerItem, so logs show that name rather than this class
        // name.
        StringBuilder sb2 = new StringBuilder("PhotoContainerItem(id=");
        sb2.append(getId());
        sb2.append(", collectionId=");
        sb2.append(getCollectionId());
        sb2.append(", collectionType=");
        sb2.append(getCollectionType());
        sb2.append(", containerType=");
        sb2.append(this.containerType);
        sb2.append(", isSelected=");
        sb2.append(this.isSelected);
        sb2.append(", isEnabled=");
        sb2.append(this.isEnabled);
        sb2.append(", cardSelectorType=");
        sb2.append(this.cardSelectorType);
        sb2.append(", isReelsPlanning=");
        sb2.append(this.isReelsPlanning);
        sb2.append(", photoUrl=");
        sb2.append(this.photoUrl);
        sb2.append(", previewUrl=");
        sb2.append(this.previewUrl);
        sb2.append(", isVideo=");
        sb2.append(this.isVideo);
        sb2.append(", isCarousel=");
        sb2.append(this.isCarousel);
        sb2.append(", isFirstPhotoAndSecondVideo=");
        sb2.append(this.isFirstPhotoAndSecondVideo);
        sb2.append(", mediasCount=");
        return StringBuilderUtils.appendAndBuild(sb2, this.mediasCount, ')');
    }
}
