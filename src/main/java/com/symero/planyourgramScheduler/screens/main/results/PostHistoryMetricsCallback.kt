/*
 * Stores new post-history metrics on the fragment and refreshes the follower-time, best-time and
 * palette views only when the list differs from the stored one. After that it requests
 * post-history media for the current account and period, even when the metrics are null or
 * unchanged.
 */
package com.symero.planyourgramScheduler.screens.main.results

import com.symero.planyourgramScheduler.data.model.result.PostHistoryMetrics

internal class PostHistoryMetricsCallback(private val resultFragment: ResultFragment) :
    (List<PostHistoryMetrics>?) -> Unit {
    override fun invoke(postHistoryMetrics: List<PostHistoryMetrics>?) {
        postHistoryMetrics?.let {
            if (resultFragment.postHistoryMetrics != postHistoryMetrics) {
                resultFragment.postHistoryMetrics = postHistoryMetrics

                resultFragment.updateActiveFollowersTime()
                resultFragment.updateBestTime()
                resultFragment.updatePalettes()
            }
        }

        // Throws when the fragment has no view model, and the force-unwrapped account id throws
        // when the account or its id is null.
        val resultViewModel = resultFragment.resultViewModel ?: throw UninitializedPropertyAccessException("resultViewModel")
        resultViewModel.getPostHistoryMedia(
            resultFragment.userAccount?.id!!,
            resultFragment.period
        )
    }
}
