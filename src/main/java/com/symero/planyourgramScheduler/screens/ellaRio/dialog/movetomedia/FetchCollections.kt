package com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia

suspend fun MoveToMediaCollectionViewModel.fetchCollections() {
    // Falls back to the local user's active account without storing it in the state
    val account = state.account ?: run {
        val accountId = repository.getLocalUser()?.activeAccountId ?: return
        repository.getActiveUserAccountWithId(accountId)
    }
    // Set before the account check, so it stays true when the account lookup returns null or there
    // is no brand id.
    selectedIdLive.postValue(true)
    account ?: return
    // Without a brand id nothing is fetched and refreshLive is not triggered.
    account.brandId?.let {
        repository.fetchEllaRio(account.businessId, it, 1)
        selectedIdLive.postValue(false)
        refreshLive.postValue(true)
    }
}
