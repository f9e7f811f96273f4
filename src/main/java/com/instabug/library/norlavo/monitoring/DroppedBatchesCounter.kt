/*
 * Stateless function that adds one to the analytics' screenshot storage-violation drop count on
 * each call.
 */
package com.instabug.library.norlavo.monitoring

internal object DroppedBatchesCounter : (SrAnalytics) -> Unit {

    override fun invoke(analytics: SrAnalytics) =
        mutate(analytics)

    fun mutate(analytics: SrAnalytics) {
        analytics.screenshotsStorageViolationDrops++
    }
}
