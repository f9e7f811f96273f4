package anrsettings

import com.instabug.anr.di.AnrDiModule
import com.instabug.bganr.BgAnrSingletons

/**
 * The ANR detector is enabled while ANR reporting is available (crash reporting on and the crash preferences' ANR
 * flag set); it is disabled while the background ANRs, read from the exit reasons on Android 11 on, are enabled (a
 * guess by the delegate's check of Android 11 beside it).
 */
class AnrSettingsImpl : AnrSettings {
    override fun isEnabled() = AnrDiModule.getAnrConfigurationsProvider().isAnrAvailable()

    override fun isDisabled() = BgAnrSingletons.getConfigurationsProvider().isBgAnrEnabled()
}
