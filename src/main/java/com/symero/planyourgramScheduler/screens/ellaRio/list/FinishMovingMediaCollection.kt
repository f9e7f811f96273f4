/*
 * Saves a collection reorder by sending the full id sequence, with one item moved, for the active
 * account. On failure it posts the message.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

internal suspend fun EllaRioViewModel.finishMovingMediaCollection(oldPosition: Int, newPosition: Int) {
    val communityId = state.activeUser.activeAccountId ?: return
    val tempMediaCollectionList = state.ellaRio.toMutableList()
    // oldPosition must index the list. For example, with [A,B,C], moving 0 to 2 gives [B,C,A].
    val mediaCollection = tempMediaCollectionList.removeAt(oldPosition)
    tempMediaCollectionList.add(newPosition, mediaCollection)
    val sequenceIds = tempMediaCollectionList.map { it.id }
    val response = dataSource.updateSequenceEllaRio(
        communityId,
        sequenceIds)

    response.failure?.let {
        messageLive.postValue(it.message)
        updateEmptyState()
    }
}
