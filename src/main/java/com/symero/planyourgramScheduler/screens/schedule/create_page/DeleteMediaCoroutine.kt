package com.symero.planyourgramScheduler.screens.schedule.create_page

internal suspend fun CreatePageViewModel.deleteMediaCoroutine(mediaId: Int) {
    // Index is taken before the removal call so the local list still holds the media; -1 means it
    // is not shown locally.
    val index = state.medias.indexOfFirst { media -> media.identifier == mediaId }
    val containerId = state.updatedContainer?.id ?: return
    val draftContainerType = state.draftContainerType
    isLoading.postValue(true)

    // The data source takes the account (for a container that comes back without one), the media and the type.
    val response = dataSource.removePostMedia(
        state.activeAccountId ?: -1,
        mediaId,
        draftContainerType,
    )
    // A failure sets the error but still falls through, so isLoading is always reset below.
    response.failure?.let { f ->
        errorMessage.postValue(f.message)
    }

    val data = response.success
    if (data != null) {
        if (index != -1) {
            selectMediaAt(index)
        }
        // Brand limits are refreshed only after a successful removal, since removing media changes
        // usage.
        state.activeAccountId?.let { updateBrandLimits(it) }
    }

    isLoading.postValue(false)
}
