package com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia

suspend fun MoveToMediaCollectionViewModel.fetchCollections() {
    // Falls back to the local user's active account without storing it in the state
    val account = state.account ?: run {
        val accountId = repository.getLocalUser()?.activeAccountId ?: return
        repository.getActiveUserAccountWithId(accountId)
    }
    // Set before the account check and cleared again when the account lookup returns null, there
    // is no brand id, or the fetch ends.
    selectedIdLive.postValue(true)
    try {
        account ?: return
        // Without a brand id nothing is fetched and refreshLive is not triggered.
        account.brandId?.let {
            repository.fetchEllaRio(account.businessId, it, 1)
            selectedIdLive.postValue(false)
            refreshLive.postValue(true)
        }
    } finally {
        selectedIdLive.postValue(false)
    }
}
