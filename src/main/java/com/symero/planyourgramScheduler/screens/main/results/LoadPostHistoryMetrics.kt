/*
 * Loads post history metrics, then calls getPostHistoryMedia, for one account and period inside an
 * incrementLoading and decrementLoading pair.
 */
package com.symero.planyourgramScheduler.screens.main.results

import com.symero.planyourgramScheduler.data.model.result.Period
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal suspend fun ResultFragmentViewModelImpl.loadPostHistoryMetrics(
    accountId: Int,
    fbId: Long,
    period: Period
) {
    incrementLoading()

    try {
        repository.getPostHistoryMetrics(accountId, fbId, period)
            .also(this::onRequestResult)
    } catch (ex: Exception) {
        FirebaseCrashlytics.getInstance().recordException(ex)
    }

    getPostHistoryMedia(accountId, period)

    decrementLoading()
}
