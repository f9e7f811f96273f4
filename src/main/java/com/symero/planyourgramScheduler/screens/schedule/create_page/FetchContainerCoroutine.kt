/*
 * Loads a container into the create page's state and UI. It takes the active account from state or
 * else the local user, and when opened from a notification it first checks that the container
 * still appears in that account's sequences. It then fetches the container remotely, reads the
 * stored copy, adjusts its data for YouTube accounts, and sets it as both original and updated
 * container. Afterwards it publishes the data, subscribes to the container's medias and runs
 * account-based follow-ups.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.ContainerType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import extensions.intOrZero

internal suspend fun CreatePageViewModel.fetchContainerCoroutine(
    fromNotification: Boolean,
    accountId: Int?,
    containerType: ContainerType,
    containerId: Int,
) {
    isLoading.postValue(true)

    var activeAccountId = state.activeAccountId
    if (activeAccountId == null) {
        activeAccountId = dataSource.getLocalUser()?.activeAccountId
    }

    if (fromNotification) {
        // A missing or non-positive id falls back to the active account: null or 0 becomes the
        // active id, or 0 if there is none.
        var accountId = accountId ?: 0
        if (accountId < 1) {
            accountId = activeAccountId?.intOrZero() ?: 0
        }

        val response = dataSource.getContainerSequences(
            accountId = accountId,
            type = containerType,
        )

        val data = response.success
        val sequence = data?.data
        // The container is no longer part of the account's sequences
        val containerExists = sequence?.any { s ->
            s.containerId == containerId
        }
        // Only an explicit miss stops here; if the sequences could not be loaded (null), loading
        // continues.
        if (containerExists == false) {
            imageErrorEvent.postValue(Unit)
            isLoading.postValue(false)
            return
        }
    }

    val platform = dataSource
        .getActiveUserAccountWithId(activeAccountId?.intOrZero() ?: 0)
        ?.platform

    val response = dataSource.fetchContainer(containerId, containerType)
    val data = response.success?.data
    // Both the response and its data must be present; otherwise any failure message is shown and
    // loading ends.
    if (response.success == null || data == null) {
        response.failure?.let { f ->
            errorMessage.postValue(f.message)
        }
        isLoading.postValue(false)
        return
    }

    // Returns when the container is not in local storage.
    var container = dataSource.getMediaContainerWithId(containerId) ?: run {
        isLoading.postValue(false)
        return
    }
    // For YouTube accounts whose data has no license, the data gets platform "youtube"; in every
    // other case the existing data is kept.
    val data2 = if (platform == "YOUTUBE") {
        val youtubeLicense = container.containerData?.youtubeLicense
        if (youtubeLicense == null) {
            container
                .obtainContainerData()
                .copy(
                    platform = "youtube"
                )
        } else {
            container.containerData
        }
    } else {
        container.containerData
    }
    // The stored copy takes the requested type, replacing whatever type it held.
    container = container
        .copy(
            containerType = containerType,
            containerData = data2
        )

    // Written on the main thread, as the account and media subscriptions write the state.
    withContext(Dispatchers.Main) {
        state = state.copy(
            originalContainer = container,
            updatedContainer = container,
        )
    }
    uiState.update { p ->
        p.copy(
            fetchContainerDone = false,
            linkPostImportVisibility = data.crossPostedContainerId != null
        )
    }
    containerFetchLive.postValue(data)
    subscribeMediaContainerWithMedias(mediaContainerId = containerId)

    // held back until the medias carry their conversion state (convertInProgress, convertFinished):
    // viewModelScope.launch(Dispatchers.IO) {
    //     checkMediasToUploadStatus(
    //         medias = data.postMedias,
    //         containerId = containerId
    //     )
    // }
    val cAccountId = data.accountId ?: return
    // A notification for another account switches to the container's account in the background.
    if (fromNotification && (activeAccountId == null || activeAccountId != cAccountId)) {
        viewModelScope.launch(Dispatchers.IO) {
            switchUserAccount(cAccountId)
        }
    }

    if (account.hasContainerIdInCopyAndPostPendingSequence(data.id)) {
        sizeErrorEvent.postValue(Unit)
    }
    // Limits follow the container's own account, which may differ from the active one.
    updateBrandLimits(cAccountId)
    fetchPlatformData()

    viewModelScope.launch(Dispatchers.IO) {
        checkShouldShowCaptionIdeasGeneratorModal(
            containerId = containerId,
        )
    }

    // A failure carried alongside a successful response is still reported.
    response.failure?.let { f ->
        errorMessage.postValue(f.message)
    }

    isLoading.postValue(false)
}
