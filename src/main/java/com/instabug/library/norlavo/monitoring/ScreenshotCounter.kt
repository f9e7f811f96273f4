/*
 * Stateless function that adds one to the analytics' screenshot count on each call.
 */
package com.instabug.library.norlavo.monitoring

internal object ScreenshotCounter : (SrAnalytics) -> Unit  {

    override fun invoke(analytics: SrAnalytics) =
        mutate(analytics)

    fun mutate(analytics: SrAnalytics) {
        analytics.screenshotsCount++
    }
}
