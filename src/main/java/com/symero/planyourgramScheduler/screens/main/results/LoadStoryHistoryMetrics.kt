/*
 * Fetches story history media for an account, fbId and period, passing the result to
 * onRequestResult between incrementLoading and decrementLoading.
 */
package com.symero.planyourgramScheduler.screens.main.results

import com.symero.planyourgramScheduler.data.model.result.Period

internal suspend fun ResultFragmentViewModelImpl.loadStoryHistoryMetrics(
    accountId: Int,
    fbId: Long,
    period: Period
) {
    incrementLoading()

    repository.getStoryHistoryMedias(accountId, fbId, period)
        .also(this::onRequestResult)

    decrementLoading()
}
