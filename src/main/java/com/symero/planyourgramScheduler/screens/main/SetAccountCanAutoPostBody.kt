/*
 * Sends the account's auto-post choice to the data source; only a failure is surfaced, with its
 * message set on errorMessage.
 */
package com.symero.planyourgramScheduler.screens.main

internal suspend fun MainViewModel.setAccountCanAutoPostBody(accountId: Int, canAutoPost: Boolean) {
  val response = dataSource.setAccountCanAutoPost(accountId, canAutoPost)
  val failure = response.failure
  if (failure != null) {
    errorMessage.value = failure.message
  }
}
