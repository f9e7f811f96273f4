package com.symero.planyourgramScheduler.screens.freeContent

/** Loads the local user's active account into the view model's LiveData. */
class AccountLoader(private val viewModel: FreeContentActivityViewModelImpl) {

    suspend fun load() {
        // Without a local user or an active account id nothing is posted, so observers keep their
        // previous value.
        val user = viewModel.dataSource.getLocalUser() ?: return
        val activeId = user.activeAccountId ?: return
        viewModel.accountLiveData.postValue(viewModel.dataSource.getActiveUserAccountWithId(activeId.toInt()))
    }
}
