/*
 * Sends the selected containers' removal for the active account and posts any failure message. On
 * success it leaves selection mode and refreshes brand limits.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * progressLive stays true while removal runs, and a null activeAccountId resets it before
 * returning.
 */
internal suspend fun EllaRioViewModel.deleteSelectedContainersRequest() {
    progressLive.postValue(true)
    val communityId = state.activeUser.activeAccountId ?: run { progressLive.postValue(false); return }
    val response = dataSource.removeContainersFromMediaCollection(communityId, state.selectedContainersIdsWithSectionId)
    response.failure?.let { messageLive.postValue(it.message) }
    if (response.success != null) {
        toggleSelectionMode()
        // Brand limits refresh in a separate coroutine, so the progress flag clears without
        // waiting for them.
        viewModelScope.launch(Dispatchers.Default) {
            updateBrandLimits()
        }
    }
    progressLive.postValue(false)
}
