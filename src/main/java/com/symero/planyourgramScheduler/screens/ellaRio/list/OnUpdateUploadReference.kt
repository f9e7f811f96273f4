package com.symero.planyourgramScheduler.screens.ellaRio.list

import com.symero.planyourgramScheduler.data.model.media.MediaToUpload

// Flags whether any non-carousel upload belongs to one of the listed collections.
internal fun EllaRioViewModel.onUpdateUpload(uploads: List<MediaToUpload>) {
	// Before the first fetch the collection list is incomplete, so no flag is raised.
	if (hasFetched) {
		val collectionIds = uploads.filter { it.isCarousel != true }.mapNotNull { it.collectionId }
		val currentIds = state.ellaRio.map { it.id }
		// True when at least one upload's collection id appears among the current collections.
		actionLive.value = (collectionIds - currentIds.toSet()).size != collectionIds.size
	}
}
