package com.symero.planyourgramScheduler.screens.ellaRio.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * deleteEnabledLive stays true while removal runs, but a null activeAccountId returns before
 * resetting it.
 */
internal suspend fun EllaRioViewModel.deleteSelectedContainers() {
    deleteEnabledLive.value = true
    val communityId = state.activeUser.activeAccountId ?: return
    val response = dataSource.removeContainersFromMediaCollection(communityId, state.selectedContainersIdsWithSectionId)
    response.failure?.let { loadingLive.value = it.message }
    if (response.success != null) {
        toggleSelectionMode()
        // Brand limits refresh in a separate coroutine, so the delete finishes without waiting for
        // it.
        viewModelScope.launch(Dispatchers.Default) {
            updateBrandLimits()
        }
    }
    deleteEnabledLive.value = false
}
