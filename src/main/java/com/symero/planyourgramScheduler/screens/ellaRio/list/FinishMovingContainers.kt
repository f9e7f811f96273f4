/*
 * Saves a new container order within a collection for the active account and current page. On
 * failure it posts the message and recomputes the empty state.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

internal suspend fun EllaRioViewModel.finishMovingContainers(collectionId: String, containerIds: List<String>) {
    val communityId = state.activeUser.activeAccountId ?: return
    val response = dataSource.updateSequenceForCollectionContainers(
        communityId,
        state.page,
        collectionId,
        containerIds)
    response.failure?.let {
        messageLive.postValue(it.message)
        updateEmptyState()
    }
}
