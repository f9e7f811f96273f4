/*
 * Reads one Boolean flag through a core preference delegate built with true and the key
 * network_diagnostics_callback.
 */
package evrovia

import com.instabug.library.internal.sharedpreferences.corePreference
import kotlin.properties.ReadWriteProperty

internal class NetworkDiagnosticsConfig : NetworkDiagnosticsProvider {

    val preferences: ReadWriteProperty<Any?, Boolean> =
        corePreference(
            true,
            "network_diagnostics_callback"
        )

    /**
     * Every read calls the delegate's getValue, so nothing is cached here.
     */
    private var networkDiagnosticsEnabled: Boolean by preferences

    fun getNetworkDiagnosticsEnabled2(): Boolean {
        return networkDiagnosticsEnabled
    }
}
