package evrovia

internal class NetworkDiagnosticsConfig : NetworkDiagnosticsProvider {

    /**
     * Persisted under "network_diagnostics_callback"; the first argument appears to be the value
     * used when nothing is stored yet.
     */
    val preferences: com.instabug.bug.preferences.a =
        com.instabug.library.internal.sharedpreferences.a.a(
            true,
            "network_diagnostics_callback"
        )

    private var networkDiagnosticsEnabled: Boolean by preferences

    fun getNetworkDiagnosticsEnabled2(): Boolean {
        return networkDiagnosticsEnabled
    }
}
