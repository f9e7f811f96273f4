package com.symero.planyourgramScheduler.screens.ellaRio.list

import com.symero.planyourgramScheduler.data.model.ContainerType

internal suspend fun EllaRioViewModel.moveContainersToGrid(containerType: ContainerType) {
    // As in deletion, a null activeAccountId returns with deleteEnabledLive still true.
    deleteEnabledLive.value = true
    val communityId = state.activeUser.activeAccountId ?: return
    val response = dataSource.addContainersFromCollectionToGrid(
        communityId,
        containerType,
        state.selectedContainersIds,
        state.selectedContainersIdsWithSectionId,
        state.platform)
    response.failure?.let { loadingLive.value = it.message }
    if (response.success != null) {
        toggleSelectionMode()
        // The snackbar receives the container type that was moved, only after success.
        snackbarLive.value = containerType
    }
    deleteEnabledLive.value = false
}
