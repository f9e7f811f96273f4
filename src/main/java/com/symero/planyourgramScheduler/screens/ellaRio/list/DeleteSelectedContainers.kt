package com.symero.planyourgramScheduler.screens.ellaRio.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * deleteEnabledLive stays true while removal runs, but a null activeAccountId returns before
 * resetting it.
 */
internal suspend fun EllaRioViewModel.deleteSelectedContainersRequest() {
    progressLive.postValue(true)
    val communityId = state.activeUser.activeAccountId ?: return
    val response = dataSource.removeContainersFromMediaCollection(communityId, state.selectedContainersIdsWithSectionId)
    response.failure?.let { messageLive.postValue(it.message) }
    if (response.success != null) {
        toggleSelectionMode()
        // Brand limits refresh in a separate coroutine, so the delete finishes without waiting for
        // it.
        viewModelScope.launch(Dispatchers.Default) {
            updateBrandLimits()
        }
    }
    progressLive.postValue(false)
}
