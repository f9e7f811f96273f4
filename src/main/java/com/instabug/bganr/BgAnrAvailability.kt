/*
 * Decides whether background ANR capture may run by combining SDK enablement, crash reporting, ANR
 * availability and a persisted feature flag. isAvailable is read and written through a preference
 * delegate, so its value outlives any single instance.
 */
package com.instabug.bganr

import anrconfig.AnrConfigurationsProvider
import com.instabug.commons.preferences.delegate
import com.instabug.library.InstabugContext
import app.quavilio.QuaviLioSource

class BgAnrAvailability(
    private val crashesConfigurationsProvider: QuaviLioSource,
    private val anrConfigurationsProvider: AnrConfigurationsProvider
) : ConfigurationsProvider {
    private val preferences = BgAnrFeatures.availabilityFeature.delegate()
    /**
     * Persisted through the feature preference delegate; the features response's listener sets it.
     */
    var isAvailable: Boolean by preferences

    /**
     * All four conditions must hold, and they are checked left to right with short-circuiting, so
     * a disabled SDK skips the provider calls.
     */
    override fun canRun() = InstabugContext.isEnabled()
            && crashesConfigurationsProvider.isCrashReportingEnabled()
            && anrConfigurationsProvider.isAnrAvailable()
            && isAvailable

    override fun isBgAnrEnabled() = canRun()

    override fun isBgAnrAvailable() = isAvailable

    override fun getAnrConfigurations() = anrConfigurationsProvider
}
