package sessioncontrol

import com.instabug.library.internal.sharedpreferences.corePreference

/**
 * Settings for manual session control.
 * The flag is persisted in the shared preferences.
 */
object ControlSessionSettings {

    /**
     * The manual-control flag defaults to false when nothing is stored under
     * "ibg_control_session_manually".
     */
    private val controlSessionManuallyEnabledPref = corePreference(
        false,
        "ibg_control_session_manually",
    )

    var controlSessionManuallyEnabled: Boolean by controlSessionManuallyEnabledPref
}
