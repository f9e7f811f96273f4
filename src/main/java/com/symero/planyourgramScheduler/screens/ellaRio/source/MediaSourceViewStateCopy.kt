package com.symero.planyourgramScheduler.screens.ellaRio.source

import com.symero.planyourgramScheduler.data.model.user.UserAccount
import ellario.MediaCollection

/** The named copy that the media source's Kotlin files call on the Java state (a data class's copy). */
fun MediaSourceViewState.copy(
    ellaRio: List<MediaCollection> = this.ellaRio,
    sourceConfig: MediaSourceConfig = this.sourceConfig,
    page: Int = this.page,
    activeAccount: UserAccount? = this.activeAccount,
    platformType: String = this.platformType,
    isSearchMode: Boolean = this.isSearchMode,
    expandedEllaRioIds: List<String> = this.expandedEllaRioIds,
    searchQuery: String = this.searchQuery,
    selectedContainersIdsWithSectionId: Map<String, List<String>> = this.selectedContainersIdsWithSectionId,
    selectedContainersIds: List<String> = this.selectedContainersIds,
): MediaSourceViewState = MediaSourceViewState(ellaRio, sourceConfig, page, activeAccount, platformType, isSearchMode,
    expandedEllaRioIds, searchQuery, selectedContainersIdsWithSectionId, selectedContainersIds)
