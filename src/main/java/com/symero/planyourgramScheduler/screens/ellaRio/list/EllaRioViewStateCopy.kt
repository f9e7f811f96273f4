package com.symero.planyourgramScheduler.screens.ellaRio.list

import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.data.model.user.brand.Brand
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.PlatformType
import ellario.MediaCollection

/** The named copy that the media library's Kotlin files call on the Java state (a data class's copy). */
fun EllaRioViewState.copy(
    ellaRio: List<MediaCollection> = this.ellaRio,
    page: Int = this.page,
    activeUser: User = this.activeUser,
    activeAccount: UserAccount? = this.activeAccount,
    currentBrand: Brand? = this.currentBrand,
    brandId: Int = this.brandId,
    isEditor: Boolean = this.isEditor,
    isSelectionMode: Boolean = this.isSelectionMode,
    isSearchMode: Boolean = this.isSearchMode,
    expandedEllaRioIds: List<String> = this.expandedEllaRioIds,
    collectionIdWithEditTitleMode: String = this.collectionIdWithEditTitleMode,
    searchQuery: String = this.searchQuery,
    startPositionOfMovedCollection: Int = this.startPositionOfMovedCollection,
    newPositionForMovedCollection: Int = this.newPositionForMovedCollection,
    selectedContainersIdsWithSectionId: Map<String, List<String>> = this.selectedContainersIdsWithSectionId,
    selectedContainersIds: List<String> = this.selectedContainersIds,
    platform: String = this.platform,
    platformType: PlatformType = this.platformType,
    onAddToCollectionId: String? = this.onAddToCollectionId,
    uploadedVideosCountMonth: Int = this.uploadedVideosCountMonth,
    videoUploadsCountLimit: Int? = this.videoUploadsCountLimit,
    mediaUploadsCountLimit: Int? = this.mediaUploadsCountLimit,
    ellaRioCountLimit: Int? = this.ellaRioCountLimit,
    subscriptionType: SubscriptionType = this.subscriptionType,
): EllaRioViewState = EllaRioViewState(ellaRio, page, activeUser, activeAccount, currentBrand, brandId, isEditor,
    isSelectionMode, isSearchMode, expandedEllaRioIds, collectionIdWithEditTitleMode, searchQuery,
    startPositionOfMovedCollection, newPositionForMovedCollection, selectedContainersIdsWithSectionId,
    selectedContainersIds, platform, platformType, onAddToCollectionId, uploadedVideosCountMonth,
    videoUploadsCountLimit, mediaUploadsCountLimit, ellaRioCountLimit, subscriptionType)
