/*
 * Exposes a mode (default 2) and a store limit (default 200) through corePreference, and
 * currentMode returns the mode.
 */
package app.settings.prefs

import com.instabug.library.internal.sharedpreferences.corePreference

class LogStoreSettings : CollectionCallback, SettingsProvider {
    var mode by corePreference(2, "mode")
    var storeLimit by corePreference(200, "limit")

    override fun currentMode(): Int = mode
}
