/*
 * Each invoke builds a new BgAnrAvailability, taking the crash service from CrashDiModule and the
 * ANR configuration provider from AnrDiModule.
 */
package com.instabug.bganr

import com.instabug.anr.di.AnrDiModule
import com.instabug.crash.di.CrashDiModule

internal class BgAnrConfigInitializer : () -> BgAnrAvailability {
    override fun invoke(): BgAnrAvailability {
        return BgAnrAvailability(
            crashesConfigurationsProvider = CrashDiModule.crashService,
            anrConfigurationsProvider = AnrDiModule.getAnrConfigurationsProvider()
        )
    }
}
