package com.symero.planyourgramScheduler.screens.ellaRio.list

/**
 * Renames a collection. It does nothing if there is no active account or brand.
 */
internal suspend fun EllaRioViewModel.updateTitle(
    collectionId: String,
    newTitle: String
) {
    // This flag is raised before the request and cleared afterwards. An early return also
    // clears it.
    progressLive.postValue(true)
    val result = state.activeUser.activeAccountId?.let {
        state.activeAccount?.brandId?.let { brandId ->
            dataSource.updateMediaCollection(
                collectionId = collectionId,
                accountId = it,
                page = brandId,
                title = newTitle
            )
        }
    } ?: run {
        progressLive.postValue(false)
        return
    }

    // On failure, the message is emitted and items are rebuilt to drop the unsaved title.
    result.failure?.let {
        messageLive.postValue(it.message)
        updateItemsState()
    }

    progressLive.postValue(false)
}
