/*
 * Requests the hashtag sets of one account. It returns early when that account has no uuid or its
 * platform is "FB". The result is not stored here; only a failure other than a timeout is posted
 * to _saveStatus.
 */
package com.symero.planyourgramScheduler.screens.main.hashtags

import com.symero.planyourgramScheduler.data.model.RequestResult

internal suspend fun HashtagViewModel.fetchHashtagsSetsBody(accountId: Int) {
    val userAccount = repository.getActiveUserAccountWithId(accountId)
    if (userAccount?.uuid.isNullOrEmpty()) {
        return
    }
    val hashTagSetsForFetchedActiveUserAccount =
        repository.getActiveUserAccountWithId(accountId)
    if (hashTagSetsForFetchedActiveUserAccount?.platform == "FB") {
        // Hashtag sets are not fetched for FB accounts.
        return
    }
    val requestResult = repository.getHashtagSets(accountId = accountId)
    requestResult.failure?.let {
        if (it.type != RequestResult.FailureType.REQUEST_TIMEOUT) {
            _saveStatus.value = Pair(it.message, it.type)
        }
    }
}
