/*
 * Turns each switched-off flag of a MonitoringSettings into an error code on an SrAnalytics. The
 * settings are held from construction and read afresh on every call, and invoke only forwards to
 * mutate.
 */
package com.instabug.library.norlavo.monitoring

internal class FeatureFlagsMutator(private val config:MonitoringSettings) :  (SrAnalytics) -> Unit{
    override fun invoke(analytics: SrAnalytics) = mutate(analytics)

    // Every flag of the settings that is off adds its error code, in the settings' order.
    fun mutate(analytics: SrAnalytics) {
        // buildSet keeps insertion order, so the codes reach errors in the same order as the
        // checks below. If every flag is on, an empty set is added and errors stays as it was.
        analytics.errors.addAll(buildSet {
            if (!this@FeatureFlagsMutator.config.enabled) {
                add("501")
            }
            // Example: with only srEnabled and samplingEnabled off, the set holds 511 and then
            // 541, and only those two are added.
            if (!this@FeatureFlagsMutator.config.srEnabled) {
                add("511")
            }
            if (!this@FeatureFlagsMutator.config.networkLogsEnabled) {
                add("512")
            }
            if (!this@FeatureFlagsMutator.config.ibgLogsEnabled) {
                add("521")
            }
            if (!this@FeatureFlagsMutator.config.userStepsEnabled) {
                add("522")
            }
            if (!this@FeatureFlagsMutator.config.screenshotsEnabled) {
                add("531")
            }
            if (!this@FeatureFlagsMutator.config.screenshotsMetadataEnabled) {
                add("532")
            }
            if (!this@FeatureFlagsMutator.config.samplingEnabled) {
                add("541")
            }
            if (!this@FeatureFlagsMutator.config.monitoringAvailable) {
                add("542")
            }
            if (!this@FeatureFlagsMutator.config.storageLimitsEnabled) {
                add("543")
            }
        })
    }
}
