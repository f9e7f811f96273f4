package com.instabug.library.norlavo.monitoring

/**
 * Applied as a function to SrAnalytics; each disabled flag or failed check adds its error code to
 * the analytics errors.
 */
internal class FeatureFlagsMutator(private val config:MonitoringSettings) :  (SrAnalytics) -> Unit{
    override fun invoke(analytics: SrAnalytics) = mutate(analytics)

    // Every check that did not pass adds its error code.
    fun mutate(analytics: SrAnalytics) {
        // Codes are collected into a set first, so one call adds each code at most once; whether
        // repeated calls duplicate depends on the errors collection.
        analytics.errors.addAll(buildSet {
            if (!this@FeatureFlagsMutator.config.enabled) {
                add("501")
            }
            if (!this@FeatureFlagsMutator.config.check511Passed) {
                add("511")
            }
            if (!this@FeatureFlagsMutator.config.check512Passed) {
                add("512")
            }
            if (!this@FeatureFlagsMutator.config.check521Passed) {
                add("521")
            }
            if (!this@FeatureFlagsMutator.config.check522Passed) {
                add("522")
            }
            if (!this@FeatureFlagsMutator.config.check531Passed) {
                add("531")
            }
            if (!this@FeatureFlagsMutator.config.check532Passed) {
                add("532")
            }
            if (!this@FeatureFlagsMutator.config.check541Passed) {
                add("541")
            }
            if (!this@FeatureFlagsMutator.config.check542Passed) {
                add("542")
            }
            if (!this@FeatureFlagsMutator.config.check543Passed) {
                add("543")
            }
        })
    }
}
