/*
 * Moves the selected containers to the grid as the given type for the active account. On success
 * it leaves selection mode and posts the type to snackbarLive. Failures post their message.
 * onMoveToGrid starts this on an IO coroutine.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.ContainerType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun EllaRioViewModel.moveContainersToGrid(containerType: ContainerType) {
    // Set true before the request and false once the response is handled.
    deleteEnabledLive.postValue(true)
    val communityId = state.activeUser.activeAccountId ?: return
    // Sends both the plain id list and the section-keyed selection, along with the current
    // platform.
    val response = dataSource.addContainersFromCollectionToGrid(
        communityId,
        containerType,
        state.selectedContainersIds,
        state.selectedContainersIdsWithSectionId,
        state.platform)
    response.failure?.let { messageLive.postValue(it.message) }
    if (response.success != null) {
        toggleSelectionMode()
        snackbarLive.postValue(containerType)
    }
    deleteEnabledLive.postValue(false)
}

/** The move dialog's choice (`MoveToGridContainerTypeListener`): the selected containers go to the grid as that type. */
fun EllaRioViewModel.onMoveToGrid(containerType: ContainerType) {
    viewModelScope.launch(Dispatchers.IO) { moveContainersToGrid(containerType) }
}
