/*
 * Snapshot of the collections list screen: the loaded MediaCollection list and page, the active
 * user, account and brand, flags for editor, selection and search modes, the moved collection's
 * start and target positions, selected container ids, platform data, and upload counts and limits.
 * Every field is public and final, so a change means building a new state. That is usually done
 * through copy$default, whose bit mask names which fields keep their current value. equals and
 * toString walk the fields in constructor order. ItemTouchHelperEllaRioCallback uses copy$default
 * to write a drag target into the view model's state.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list;

import androidx.compose.animation.i_2;

import com.symero.planyourgramScheduler.data.model.user.User;
import com.symero.planyourgramScheduler.data.model.user.UserAccount;
import com.symero.planyourgramScheduler.data.model.user.brand.Brand;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.PlatformType;

import ellario.MediaCollection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * The constructor stores the passed lists and map by reference, so a caller that later mutates
 * them also changes this state and its equals and hashCode results.
 */
public final class EllaRioViewState {
    /**
     * Mask bit 32 in copy$default. That bit order follows the constructor, not the order the
     * fields are declared in.
     */
    public final int brandId;

    /**
     * Never null, because the constructor and copy$default both check it. Mask bit 1024.
     */
    public final String collectionIdWithEditTitleMode;

    /**
     * Required, so a null value makes construction fail. Mask bit 4.
     */
    public final User activeUser;

    /**
     * May be null; it is not checked, and hashCode counts null as 0. Mask bit 8.
     */
    public final UserAccount activeAccount;

    /**
     * Required list, stored as passed. Mask bit 512.
     */
    public final List<String> expandedEllaRioIds;

    public final boolean isEditor;

    /**
     * May be null, like activeAccount. Mask bit 16.
     */
    public final Brand currentBrand;

    public final boolean isSelectionMode;

    /**
     * The drag callback's onMove overwrites this on every step with the target adapter position.
     * Mask bit 8192.
     */
    public final int newPositionForMovedCollection;

    /**
     * May be null. Mask bit 262144.
     */
    public final String onAddToCollectionId;

    public final String platform;

    public final PlatformType platformType;

    /**
     * Mask bit 4096. Nothing in the drag callback sets it through copy$default.
     */
    public final int startPositionOfMovedCollection;

    /**
     * Mask bit 2.
     */
    public final int page;

    public final boolean isSearchMode;

    /**
     * Required string. Mask bit 2048.
     */
    public final String searchQuery;

    public final List<String> selectedContainersIds;

    /**
     * Required map from a string key to a list of ids. Mask bit 16384.
     */
    public final Map<String, List<String>> selectedContainersIdsWithSectionId;

    public final int uploadedVideosCountMonth;

    /**
     * This and the next two limits are boxed and may be null. hashCode adds 0 for a null limit,
     * and equals treats two nulls as equal.
     */
    public final Integer videoUploadsCountLimit;

    public final Integer mediaUploadsCountLimit;

    public final Integer ellaRioCountLimit;

    /**
     * Required. Mask bit 1 is the lowest bit of copy$default.
     */
    public final List<MediaCollection> ellaRio;

    /**
     * Required. Mask bit 8388608 is the highest, the 24th of 24 bits.
     */
    public final SubscriptionType subscriptionType;

    /**
     * Ten reference parameters are null-checked before any field is set, so a failing check leaves
     * no half-built object. activeAccount, currentBrand, onAddToCollectionId and the three Integer
     * limits may be null. The raw List and Map types mean element types are not enforced here.
     */
    public EllaRioViewState(List ellaRio, int page, User activeUser, UserAccount activeAccount, Brand currentBrand, int brandId, boolean isEditor, boolean isSelectionMode, boolean isSearchMode, List expandedEllaRioIds, String collectionIdWithEditTitleMode, String searchQuery, int startPositionOfMovedCollection, int newPositionForMovedCollection, Map selectedContainersIdsWithSectionId, List selectedContainersIds, String platform, PlatformType platformType, String onAddToCollectionId, int uploadedVideosCountMonth, Integer videoUploadsCountLimit, Integer mediaUploadsCountLimit, Integer ellaRioCountLimit, SubscriptionType subscriptionType) {
        Intrinsics.checkNotNullParameter(ellaRio, "ellaRio");
        Intrinsics.checkNotNullParameter(activeUser, "activeUser");
        Intrinsics.checkNotNullParameter(expandedEllaRioIds, "expandedEllaRioIds");
        Intrinsics.checkNotNullParameter(collectionIdWithEditTitleMode, "collectionIdWithEditTitleMode");
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(selectedContainersIdsWithSectionId, "selectedContainersIdsWithSectionId");
        Intrinsics.checkNotNullParameter(selectedContainersIds, "selectedContainersIds");
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(platformType, "platformType");
        Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
        this.ellaRio = ellaRio;
        this.page = page;
        this.activeUser = activeUser;
        this.activeAccount = activeAccount;
        this.currentBrand = currentBrand;
        this.brandId = brandId;
        this.isEditor = isEditor;
        this.isSelectionMode = isSelectionMode;
        this.isSearchMode = isSearchMode;
        this.expandedEllaRioIds = expandedEllaRioIds;
        this.collectionIdWithEditTitleMode = collectionIdWithEditTitleMode;
        this.searchQuery = searchQuery;
        this.startPositionOfMovedCollection = startPositionOfMovedCollection;
        this.newPositionForMovedCollection = newPositionForMovedCollection;
        this.selectedContainersIdsWithSectionId = selectedContainersIdsWithSectionId;
        this.selectedContainersIds = selectedContainersIds;
        this.platform = platform;
        this.platformType = platformType;
        this.onAddToCollectionId = onAddToCollectionId;
        this.uploadedVideosCountMonth = uploadedVideosCountMonth;
        this.videoUploadsCountLimit = videoUploadsCountLimit;
        this.mediaUploadsCountLimit = mediaUploadsCountLimit;
        this.ellaRioCountLimit = ellaRioCountLimit;
        this.subscriptionType = subscriptionType;
    }

    // Each set bit of mask keeps the current value of the matching field
    public static EllaRioViewState copy$default(EllaRioViewState ellaRioViewState, List ellaRio, int page, User activeUser, UserAccount activeAccount, Brand currentBrand, int brandId, boolean isEditor, boolean isSelectionMode, boolean isSearchMode, ArrayList expandedEllaRioIds, String collectionIdWithEditTitleMode, String searchQuery, int startPositionOfMovedCollection, int newPositionForMovedCollection, LinkedHashMap selectedContainersIdsWithSectionId, ArrayList selectedContainersIds, String platform, PlatformType platformType, String onAddToCollectionId, int uploadedVideosCountMonth, Integer videoUploadsCountLimit, Integer mediaUploadsCountLimit, Integer ellaRioCountLimit, SubscriptionType subscriptionType, int mask) {
        // Bit n of mask covers the n-th field in constructor order, from 1 for ellaRio up
        // to 8388608 for subscriptionType; a clear bit takes the passed argument instead.
        ellaRio = (mask & 1) != 0 ? ellaRioViewState.ellaRio : ellaRio;
        page = (mask & 2) != 0 ? ellaRioViewState.page : page;
        activeUser = (mask & 4) != 0 ? ellaRioViewState.activeUser : activeUser;
        activeAccount = (mask & 8) != 0 ? ellaRioViewState.activeAccount : activeAccount;
        currentBrand = (mask & 16) != 0 ? ellaRioViewState.currentBrand : currentBrand;
        brandId = (mask & 32) != 0 ? ellaRioViewState.brandId : brandId;
        isEditor = (mask & 64) != 0 ? ellaRioViewState.isEditor : isEditor;
        isSelectionMode = (mask & 128) != 0 ? ellaRioViewState.isSelectionMode : isSelectionMode;
        isSearchMode = (mask & 256) != 0 ? ellaRioViewState.isSearchMode : isSearchMode;
        // Widened locals hold the three collection values: the parameters are typed ArrayList and
        // LinkedHashMap, but a kept field may be any List or Map, so the kept value cannot be
        // stored back into the parameter.
        List expandedIds = (mask & 512) != 0 ? ellaRioViewState.expandedEllaRioIds : expandedEllaRioIds;
        collectionIdWithEditTitleMode = (mask & 1024) != 0 ? ellaRioViewState.collectionIdWithEditTitleMode : collectionIdWithEditTitleMode;
        searchQuery = (mask & 2048) != 0 ? ellaRioViewState.searchQuery : searchQuery;
        startPositionOfMovedCollection = (mask & 4096) != 0 ? ellaRioViewState.startPositionOfMovedCollection : startPositionOfMovedCollection;
        newPositionForMovedCollection = (mask & 8192) != 0 ? ellaRioViewState.newPositionForMovedCollection : newPositionForMovedCollection;
        Map selectedIdsWithSectionId = (mask & 16384) != 0 ? ellaRioViewState.selectedContainersIdsWithSectionId : selectedContainersIdsWithSectionId;
        List selectedIds = (mask & 32768) != 0 ? ellaRioViewState.selectedContainersIds : selectedContainersIds;
        platform = (mask & 65536) != 0 ? ellaRioViewState.platform : platform;
        platformType = (mask & 131072) != 0 ? ellaRioViewState.platformType : platformType;
        onAddToCollectionId = (mask & 262144) != 0 ? ellaRioViewState.onAddToCollectionId : onAddToCollectionId;
        uploadedVideosCountMonth = (mask & 524288) != 0 ? ellaRioViewState.uploadedVideosCountMonth : uploadedVideosCountMonth;
        videoUploadsCountLimit = (mask & 1048576) != 0 ? ellaRioViewState.videoUploadsCountLimit : videoUploadsCountLimit;
        mediaUploadsCountLimit = (mask & 2097152) != 0 ? ellaRioViewState.mediaUploadsCountLimit : mediaUploadsCountLimit;
        ellaRioCountLimit = (mask & 4194304) != 0 ? ellaRioViewState.ellaRioCountLimit : ellaRioCountLimit;
        subscriptionType = (mask & 8388608) != 0 ? ellaRioViewState.subscriptionType : subscriptionType;
        // Dereferences the source state, so a null source fails here even when the mask's bits
        // never touched it.
        ellaRioViewState.getClass();
        // These checks rerun on the merged values. A clear bit paired with a null argument for a
        // required field fails here, while a null argument under a set bit is ignored. For
        // example, onMove passes null for ellaRio with bit 1 set, so the current list is kept.
        Intrinsics.checkNotNullParameter(ellaRio, "ellaRio");
        Intrinsics.checkNotNullParameter(activeUser, "activeUser");
        Intrinsics.checkNotNullParameter(expandedIds, "expandedEllaRioIds");
        Intrinsics.checkNotNullParameter(collectionIdWithEditTitleMode, "collectionIdWithEditTitleMode");
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(selectedIdsWithSectionId, "selectedContainersIdsWithSectionId");
        Intrinsics.checkNotNullParameter(selectedIds, "selectedContainersIds");
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(platformType, "platformType");
        Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
        // The result is a new state; the source is left unchanged and still shares its lists and
        // map with the copy.
        return new EllaRioViewState(ellaRio, page, activeUser, activeAccount, currentBrand, brandId, isEditor, isSelectionMode, isSearchMode, expandedIds, collectionIdWithEditTitleMode, searchQuery, startPositionOfMovedCollection, newPositionForMovedCollection, selectedIdsWithSectionId, selectedIds, platform, platformType, onAddToCollectionId, uploadedVideosCountMonth, videoUploadsCountLimit, mediaUploadsCountLimit, ellaRioCountLimit, subscriptionType);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order, multiplying by 31 between steps. Nullable
        // references add 0 when null, and subscriptionType is added last with no final multiply.
        int result = ellaRio.hashCode() * 31;
        result = i_2.b(page, result, 31);
        result = (result + activeUser.hashCode()) * 31;
        result = (result + (activeAccount == null ? 0 : activeAccount.hashCode())) * 31;
        result = (result + (currentBrand == null ? 0 : currentBrand.hashCode())) * 31;
        result = i_2.b(brandId, result, 31);
        result = (result + (isEditor ? 1 : 0)) * 31;
        result = (result + (isSelectionMode ? 1 : 0)) * 31;
        result = (result + (isSearchMode ? 1 : 0)) * 31;
        result = i_2.g(expandedEllaRioIds, result, 31);
        result = i_2.f(collectionIdWithEditTitleMode, result, 31);
        result = i_2.f(searchQuery, result, 31);
        result = i_2.b(startPositionOfMovedCollection, result, 31);
        result = i_2.b(newPositionForMovedCollection, result, 31);
        result = (result + selectedContainersIdsWithSectionId.hashCode()) * 31;
        result = i_2.g(selectedContainersIds, result, 31);
        result = i_2.f(platform, result, 31);
        result = (result + platformType.hashCode()) * 31;
        result = (result + (onAddToCollectionId == null ? 0 : onAddToCollectionId.hashCode())) * 31;
        result = i_2.b(uploadedVideosCountMonth, result, 31);
        result = (result + (videoUploadsCountLimit == null ? 0 : videoUploadsCountLimit.hashCode())) * 31;
        result = (result + (mediaUploadsCountLimit == null ? 0 : mediaUploadsCountLimit.hashCode())) * 31;
        result = (result + (ellaRioCountLimit == null ? 0 : ellaRioCountLimit.hashCode())) * 31;
        return result + subscriptionType.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        // Same instance short-circuits to true before any field is compared.
        if (this == other) {
            return true;
        }
        if (!(other instanceof EllaRioViewState)) {
            return false;
        }

        final EllaRioViewState ellaRioViewState = (EllaRioViewState) other;

        // Fields are compared in constructor order and the first mismatch returns false.
        // Intrinsics.areEqual treats two nulls as equal, and otherwise calls equals on the first
        // value.
        if (!Intrinsics.areEqual(this.ellaRio, ellaRioViewState.ellaRio)) {
            return false;
        }
        if (page != ellaRioViewState.page) {
            return false;
        }
        if (!Intrinsics.areEqual(activeUser, ellaRioViewState.activeUser)) {
            return false;
        }
        if (!Intrinsics.areEqual(activeAccount, ellaRioViewState.activeAccount)) {
            return false;
        }
        if (!Intrinsics.areEqual(currentBrand, ellaRioViewState.currentBrand)) {
            return false;
        }
        if (brandId != ellaRioViewState.brandId) {
            return false;
        }
        if (isEditor != ellaRioViewState.isEditor) {
            return false;
        }
        if (isSelectionMode != ellaRioViewState.isSelectionMode) {
            return false;
        }
        if (isSearchMode != ellaRioViewState.isSearchMode) {
            return false;
        }
        if (!Intrinsics.areEqual(expandedEllaRioIds, ellaRioViewState.expandedEllaRioIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(collectionIdWithEditTitleMode, ellaRioViewState.collectionIdWithEditTitleMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(searchQuery, ellaRioViewState.searchQuery)) {
            return false;
        }
        if (startPositionOfMovedCollection != ellaRioViewState.startPositionOfMovedCollection) {
            return false;
        }
        if (newPositionForMovedCollection != ellaRioViewState.newPositionForMovedCollection) {
            return false;
        }
        if (!Intrinsics.areEqual(selectedContainersIdsWithSectionId, ellaRioViewState.selectedContainersIdsWithSectionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(selectedContainersIds, ellaRioViewState.selectedContainersIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(platform, ellaRioViewState.platform)) {
            return false;
        }
        // platformType is compared by reference with ==, not with equals.
        if (platformType != ellaRioViewState.platformType) {
            return false;
        }
        if (!Intrinsics.areEqual(onAddToCollectionId, ellaRioViewState.onAddToCollectionId)) {
            return false;
        }
        if (uploadedVideosCountMonth != ellaRioViewState.uploadedVideosCountMonth) {
            return false;
        }
        if (!Intrinsics.areEqual(videoUploadsCountLimit, ellaRioViewState.videoUploadsCountLimit)) {
            return false;
        }
        if (!Intrinsics.areEqual(mediaUploadsCountLimit, ellaRioViewState.mediaUploadsCountLimit)) {
            return false;
        }
        if (!Intrinsics.areEqual(ellaRioCountLimit, ellaRioViewState.ellaRioCountLimit)) {
            return false;
        }
        // subscriptionType is also compared by reference.
        return subscriptionType == ellaRioViewState.subscriptionType;
    }

    @Override
    public final String toString() {
        // The text starts with "ViewState(" rather than the class name, then lists name=value
        // pairs in constructor order.
        StringBuilder sb = new StringBuilder("ViewState(ellaRio=");
        sb.append(this.ellaRio);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", activeUser=");
        sb.append(this.activeUser);
        sb.append(", activeAccount=");
        sb.append(this.activeAccount);
        sb.append(", currentBrand=");
        sb.append(this.currentBrand);
        sb.append(", brandId=");
        sb.append(this.brandId);
        sb.append(", isEditor=");
        sb.append(this.isEditor);
        sb.append(", isSelectionMode=");
        sb.append(this.isSelectionMode);
        sb.append(", isSearchMode=");
        sb.append(this.isSearchMode);
        sb.append(", expandedEllaRioIds=");
        sb.append(this.expandedEllaRioIds);
        sb.append(", collectionIdWithEditTitleMode=");
        sb.append(this.collectionIdWithEditTitleMode);
        sb.append(", searchQuery=");
        sb.append(this.searchQuery);
        sb.append(", startPositionOfMovedCollection=");
        sb.append(this.startPositionOfMovedCollection);
        sb.append(", newPositionForMovedCollection=");
        sb.append(this.newPositionForMovedCollection);
        sb.append(", selectedContainersIdsWithSectionId=");
        sb.append(this.selectedContainersIdsWithSectionId);
        sb.append(", selectedContainersIds=");
        sb.append(this.selectedContainersIds);
        sb.append(", platform=");
        sb.append(this.platform);
        sb.append(", platformType=");
        sb.append(this.platformType);
        sb.append(", onAddToCollectionId=");
        sb.append(this.onAddToCollectionId);
        sb.append(", uploadedVideosCountMonth=");
        sb.append(this.uploadedVideosCountMonth);
        sb.append(", videoUploadsCountLimit=");
        sb.append(this.videoUploadsCountLimit);
        sb.append(", mediaUploadsCountLimit=");
        sb.append(this.mediaUploadsCountLimit);
        sb.append(", ellaRioCountLimit=");
        sb.append(this.ellaRioCountLimit);
        sb.append(", subscriptionType=");
        sb.append(this.subscriptionType);
        sb.append(")");
        return sb.toString();
    }
}
