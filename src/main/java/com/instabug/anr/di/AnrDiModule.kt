package com.instabug.anr.di

import anrconfig.AnrConfigurationsProvider
import com.instabug.commons.preferences.delegate
import com.instabug.crash.di.CrashDiModule

/**
 * Holds the ANR module's singletons, each built on first access and then reused.
 */
internal object AnrDiModule {

    private val anrConfigurationsProviderLazy = lazy { AnrConfigurations() }

    fun getAnrConfigurationsProvider(): AnrConfigurationsProvider = anrConfigurationsProviderLazy.value
}

/**
 * ANR reporting is available while crash reporting is enabled and the ANR availability flag of the crash
 * preferences is set.
 */
private class AnrConfigurations : AnrConfigurationsProvider {
    private var isAnrFlagAvailable by com.instabug.crash.b_2.c.delegate()

    private var captureTime = 0L

    override fun isAnrAvailable(): Boolean =
        CrashDiModule.crashService.isCrashReportingEnabled() && isAnrFlagAvailable

    override fun getEarlyAnrCaptureTime() = captureTime

    override fun setEarlyAnrCaptureTime(time: Long) {
        captureTime = time
    }
}
