/*
 * Fetches account insights metrics for the account, post flag and period, passing the result to
 * onRequestResult between incrementLoading and decrementLoading.
 */
package com.symero.planyourgramScheduler.screens.main.results

import com.symero.planyourgramScheduler.data.model.result.Period

internal suspend fun ResultFragmentViewModelImpl.loadAccountInsightsMetrics(
    accountId: Int,
    isPost: Boolean,
    period: Period
) {
    incrementLoading()
    repository.getAccountInsightsMetrics(accountId, isPost, period)
        .also(this::onRequestResult)
    decrementLoading()
}
