/*
 * Fetches audience demographic metrics by fbId, account and period, handing the result to
 * onRequestResult between incrementLoading and decrementLoading.
 */
package com.symero.planyourgramScheduler.screens.main.results

import com.symero.planyourgramScheduler.data.model.result.Period

internal suspend fun ResultFragmentViewModelImpl.loadAudienceDemographicMetrics(
    fbId: Long,
    accountId: Int,
    period: Period
) {
    incrementLoading()
    repository.getAudienceDemographic(fbId, accountId, period)
        .also(this::onRequestResult)
    decrementLoading()
}
