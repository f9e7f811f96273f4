package com.instabug.fatalhangs.configuration

import com.instabug.commons.preferences.PreferencesUtils
import com.instabug.crash.Crash
import com.instabug.library.util.InstabugUtils
import org.json.JSONObject
import renlatro.ConfigurationsCallback

/**
 * The fatal hangs' configuration handler: the features response's "crashes" object gives the fatal hangs'
 * availability ("fatal_hangs") and sensitivity in milliseconds ("fatal_hangs_sensitivity"), kept in the crash
 * preferences that [FatalHangsConfigurationImpl] reads; a key missing leaves its value as it was.
 */
internal class FatalHangsConfigurationHandler : ConfigurationsCallback {
    private var isFatalHangsAvailable by PreferencesUtils.crashPref(Crash.fatalHangsAvailabilityPrefsKey)
    private var fatalHangsSensitivity by PreferencesUtils.crashPref(Crash.fatalHangsSensitivityPrefs)

    override fun onConfigurationsReceived(configurations: String?) {
        runCatching {
            val crashes = configurations?.let { JSONObject(it).optJSONObject("crashes") } ?: return
            if (crashes.has("fatal_hangs")) isFatalHangsAvailable = crashes.optBoolean("fatal_hangs")
            if (crashes.has("fatal_hangs_sensitivity")) fatalHangsSensitivity = crashes.optLong("fatal_hangs_sensitivity")
        }.onFailure {
            InstabugUtils.logErrorWithException("IBG-CR", "Something went wrong while parsing fatal hangs configurations", it)
        }
    }

    override fun onModesReceived(modesMap: Map<*, *>) = Unit

    override fun reset() = Unit
}
