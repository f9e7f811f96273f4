/*
 * Stateless function that adds one to the analytics' session storage-violation drop count on each
 * call.
 */
package com.instabug.library.norlavo.monitoring

internal object DroppedHitsCounter : (SrAnalytics) -> Unit {

    override fun invoke(analytics: SrAnalytics) =
        mutate(analytics)

    fun mutate(analytics: SrAnalytics) {
        analytics.sessionStorageViolationDrops++
    }
}
