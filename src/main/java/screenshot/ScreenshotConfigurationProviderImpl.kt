package screenshot

import com.instabug.bug.preferences.a
import com.instabug.library.internal.sharedpreferences.CorePrefsProvider
import kotlin.reflect.KProperty

/**
 * The screenshot settings kept in the core's preferences; off until the configuration turns them on.
 * [properties] lists the settings in the order the configuration handler indexes them.
 */
class ScreenshotConfigurationProviderImpl : ScreenshotConfigurationProvider {

    @JvmField
    val manualScreenshotPref = a("ibg_manual_screenshot_enabled", false, CorePrefsProvider)

    override var manualScreenshotEnabled: Boolean by manualScreenshotPref

    companion object {
        @JvmField
        val properties: Array<KProperty<*>> = arrayOf(ScreenshotConfigurationProviderImpl::manualScreenshotEnabled)
    }
}
