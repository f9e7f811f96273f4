/*
 * Fetches user account insights metrics for an account and period, handing the result to
 * onRequestResult between incrementLoading and decrementLoading.
 */
package com.symero.planyourgramScheduler.screens.main.results

import com.symero.planyourgramScheduler.data.model.result.Period

internal suspend fun ResultFragmentViewModelImpl.loadUserAccountInsightsMetrics(
    accountId: Int,
    period: Period
) {
    incrementLoading()
    repository.getUserAccountInsightsMetrics(accountId, period)
        .also(this::onRequestResult)
    decrementLoading()
}
