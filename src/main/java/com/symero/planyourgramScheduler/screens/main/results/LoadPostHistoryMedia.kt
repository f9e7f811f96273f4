/*
 * Posts the repository's post history media for an account and period to postHistoryLoading, with
 * no loading calls around it.
 */
package com.symero.planyourgramScheduler.screens.main.results

import com.symero.planyourgramScheduler.data.model.result.Period

internal suspend fun ResultFragmentViewModelImpl.loadPostHistoryMedia(
    accountId: Int,
    period: Period
) {
    postHistoryLoading.postValue(repository.getPostHistoryMedia(accountId, period))
}
