/*
 * Deletes a collection through the data source with the busy flag raised. On success, its id
 * leaves the expanded set and select-all is recomputed.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

internal suspend fun EllaRioViewModel.deleteMediaCollectionRequest(collectionId: String) {
	progressLive.postValue(true)
	return dataSource.deleteMediaCollection(collectionId).run {
		failure?.let {
			messageLive.postValue(it.message)
		}
		if (success != null) {
			state.expandedEllaRioIds.removeIf { it == collectionId }
			updateSelectAllEnabled()
		}
		// Cleared after both outcomes.
		progressLive.postValue(false)
	}
}
