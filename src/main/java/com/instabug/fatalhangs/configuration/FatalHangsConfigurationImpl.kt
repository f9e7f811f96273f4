/*
 * Holds fatal-hang settings: availability and sensitivity are delegated to crash preferences,
 * while the fatal-hangs and repro-steps toggles live only in memory and start as true.
 * Availability combines the crash service's crash-reporting switch with the stored flag, and both
 * active checks below require it.
 */
package com.instabug.fatalhangs.configuration

import com.instabug.commons.preferences.PreferencesUtils
import com.instabug.crash.Crash
import com.instabug.library.core.InstabugCore
import com.instabug.crash.di.CrashDiModule

internal class FatalHangsConfigurationImpl : FatalHangsConfiguration {
    private val availabilityPreference = PreferencesUtils.crashPref<Boolean>(Crash.fatalHangsAvailabilityPrefsKey)
    private val sensitivityPreference = PreferencesUtils.crashPref<Long>(Crash.fatalHangsSensitivityPrefs)

    override fun getReportType() = 7
    override fun setReproStepsEnabled(value: Boolean) { reproSteps = value }
    override fun isReproStepsEnabled() = reproSteps
    override fun setFatalHangsEnabled(value: Boolean) { fatalHangs = value }
    override fun isFatalHangsEnabled() = fatalHangs
    override fun isReproAvailable() = CrashDiModule.crashService.isReproEnabled()

    /**
     * True only when the local toggle, the crash service repro switch, the REPRO_STEPS feature and
     * availability all hold; any false makes the whole result false.
     */
    override fun isFatalHangsReproActive() =
        fatalHangs
            && CrashDiModule.crashService.isReproEnabled()
            && InstabugCore.isFeatureAvailable("REPRO_STEPS")
            && isAvailable()

    /**
     * Unlike the check above, this one skips the crash service repro switch.
     */
    override fun isReproStepsActive() =
        reproSteps
            && InstabugCore.isFeatureAvailable("REPRO_STEPS")
            && isAvailable()

    fun isAvailable() = CrashDiModule.crashService.isCrashReportingEnabled() && isFatalHangsAvailable

    private var isFatalHangsAvailable by availabilityPreference
    /** The time in ms the main thread may be unresponsive before a fatal hang is reported. */
    var fatalHangsSensitivity by sensitivityPreference
        private set
    private var fatalHangs = true
    private var reproSteps = true
}
