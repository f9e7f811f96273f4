package com.symero.planyourgramScheduler.screens.ellaRio.list

import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollectionType

// Falls back to the locally stored user when the state has no active account.
internal suspend fun EllaRioViewModel.createNewCollectionWithoutCheckingPermissionsRequest() {
	// The busy flag goes up before the account lookup and is cleared again if no account id is
	// found.
	progressLive.postValue(true)
	val accountId = state.activeUser.activeAccountId
		?: dataSource.getLocalUser()?.activeAccountId
		?: return progressLive.postValue(false)
	dataSource.createMediaCollection(
		accountId = accountId,
		title = "Untitled collection",
		type = MediaCollectionType.open
	).run {
		// The busy flag is cleared whether the request succeeded or failed.
		progressLive.postValue(false)
		this.success?.data?.let {
			// The new collection starts expanded and in title edit mode.
			state.expandedEllaRioIds.add(it.id)
			state = state.copy(
				collectionIdWithEditTitleMode = it.id
			)
			scrollToTopLive.postValue(it.id)
			updateItemsState()
		}
		this.failure?.let {
			messageLive.postValue(it.message)
		}
	}
}
