/*
 * Fetches one page of the library for the active account's business and brand. It advances
 * state.page on success and posts errors, plus the loading flag for page one, to LiveData.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.source

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.fetchEllaRio(
  viewModel: MediaSourceViewModel,
): Unit {
  val ma = viewModel
  // isReady is set only for pages after the first and is cleared at the end.
  if (ma.isReady) return

  // The account comes from state first, then from the local user's active account. A missing user,
  // id, account or brandId returns before anything is posted.
  val account = ma.state.activeAccount
      ?: ma.repository.getLocalUser()?.let { user ->
          user.let {
            ma.repository.getActiveUserAccountWithId(it.activeAccountId ?: return)
          }
        }
      ?: return

  val businessId = account.businessId
  val brandId = account.brandId ?: return
  val page = ma.state.page
  if (page == 1) {
    ma.loading.postValue(true)
  } else {

    ma.isReady = true
  }
  val result = ma.repository.fetchEllaRio(businessId, brandId, page)
  if (result.success != null) {
    ma.state = ma.state.copy(page = page + 1)
    ma.isBusy = true
  }

  val failure = result.failure
  if (failure != null) {
    ma.errorMessage.postValue(failure.message)
    ma.isBusy = true
  }
  ma.loading.postValue(false)
  ma.isReady = false

}
