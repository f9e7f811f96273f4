/*
 * Counts one log entry, fixed at construction, into the analytics. The entry's logType picks which
 * of four counters goes up by one, and any other type changes nothing.
 */
package com.instabug.library.norlavo.monitoring

import logging.LogEntry

internal class LogTypeCounter(private val entry: LogEntry) : (SrAnalytics) -> Unit {

    override fun invoke(analytics: SrAnalytics) = mutate(analytics)

    fun mutate(analytics : SrAnalytics){
        when(entry.logType){
            "IBG_LOG" -> {
                analytics.ibgLogsCount++
            }

            "USER_STEP" -> {
                analytics.userStepsCount++
            }
            "NETWORK_LOG" -> {
                analytics.networkLogsCount++
            }
            "SCREENSHOT" -> {
                // SCREENSHOT entries raise the metadata count, not screenshotsCount.
                analytics.screenshotsMetadataCount++
            }
        }
    }
}
