package sessioncontrol

/**
 * Settings for manual session control.
 * The flag is persisted in the shared preferences.
 */
object ControlSessionSettings {

    /**
     * The manual-control flag defaults to false when nothing is stored under
     * "ibg_control_session_manually".
     */
    private val controlSessionManuallyEnabledPref = com.instabug.library.internal.sharedpreferences.a.a(
        false,
        "ibg_control_session_manually",
    )

    var controlSessionManuallyEnabled: Boolean by controlSessionManuallyEnabledPref
}
