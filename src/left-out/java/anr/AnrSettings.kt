/*
 * Answers whether ANR reporting and its repro-steps feature are on by combining three delegated
 * stored values with app-wide checks from UiHelpers and g_2.x lookups. Because isReproStepsActive
 * and canShowReproSteps both call checkAnrAvailable, disabling crash reporting makes both of them
 * false.
 */
package anr

import app.shared.UiHelpers
import com.instabug.library.core.g_2

internal class AnrSettings : ISettings {
    private val anrAvailablePref = com.instabug.commons.preferences.a.b(com.instabug.crash.b_2.c)
    private val lastEarlyAnrMigrationPref = com.instabug.commons.preferences.a.b(com.instabug.crash.b_2.o)
    private val anrV2AvailablePref = com.instabug.commons.preferences.a.b(com.instabug.crash.b_2.p)

    private var isAnrAvailable: Boolean by anrAvailablePref
    private var lastEarlyAnrMigrationMillis: Long by lastEarlyAnrMigrationPref
    private var isAnrV2Available: Boolean by anrV2AvailablePref

    /**
     * Uses the non-short-circuit and, so the stored ANR flag is read even when crash reporting is
     * disabled.
     */
    fun checkAnrAvailable(): Boolean =
        UiHelpers.isCrashReportingEnabled() and isAnrAvailable

    fun isAnrV2Enabled(): Boolean = isAnrV2Available && checkAnrAvailable()

    /**
     * Both flags live only in memory and start true, so they reset with each new instance, unlike
     * the delegated values above.
     */
    private var reproStepsEnabled = true
    private var reproStepsAvailable = true

    fun getLastEarlyAnrMigrationMillis2(): Long = lastEarlyAnrMigrationMillis

    override fun isCommonsEnabled(): Boolean = UiHelpers.isCommonsFeatureEnabled()

    override fun getReproStepsMinVersion(): Int = 6

    override fun setReproStepsAvailable(value: Boolean) {
        reproStepsAvailable = value
    }

    override fun isReproStepsAvailable(): Boolean = reproStepsAvailable

    override fun isReproStepsActive(): Boolean =
        reproStepsEnabled && UiHelpers.isCommonsFeatureEnabled() && g_2.x("REPRO_STEPS") && checkAnrAvailable()

    override fun setReproStepsEnabled(value: Boolean) {
        reproStepsEnabled = value
    }

    /**
     * Differs from isReproStepsActive by checking availability instead of the enabled flag and by
     * skipping the commons check.
     */
    override fun canShowReproSteps(): Boolean {
        return reproStepsAvailable && g_2.x("REPRO_STEPS") && checkAnrAvailable()
    }

    override fun isReproStepsEnabled(): Boolean = reproStepsEnabled
}
