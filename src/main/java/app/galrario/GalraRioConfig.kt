/*
 * Keeps the web view trace settings in preferences through PrefDelegate, each with a default used
 * until a value is stored, and answers whether partial views should be traced by combining the
 * network log settings with two stored flags.
 */
package app.galrario

import app.handlers.DispatchHandler
import app.apm.settings.CachedNetworkSettings
import app.apm.settings.NetworkLogSettings
import app.network.PrefDelegate
import com.symero.planyourgramScheduler.screens.dropbox.DropboxTokenStorage

class GalraRioConfig(
    private val settings: NetworkLogSettings,
    private val responseCodeDispatcher: DispatchHandler,
    preferenceProvider: DropboxTokenStorage
) : CollectionCallback
{
    private val prefs = preferenceProvider.preferences

    private var featureEnabled: Boolean
            by PrefDelegate(prefs, KEY_FEATURE, false)

    // Reads and writes prefs under KEY_REQUEST_LIMIT, giving 200 until a value is stored;
    // _storeLimit below works the same way with 1000.
    private var _requestLimit: Int
            by PrefDelegate(prefs, KEY_REQUEST_LIMIT, 200)

    private var _storeLimit: Int
            by PrefDelegate(prefs, KEY_STORE_LIMIT, 1000)
    // The default is 2 * 1000 = 2000 ms until a value is stored under KEY_MAX_TIMEOUT_THRESHOLD.
    var maxCallbackThresholdMs: Int
            by PrefDelegate(prefs, KEY_MAX_TIMEOUT_THRESHOLD, 2 * 1000)

    private var partialViewEnabled: Boolean
            by PrefDelegate(
                prefs,
                KEY_PARTIAL_FEATURE, false,
            )

    // The default is 0.75f until a value is stored.
    private var partialViewPercentage: Float
            by PrefDelegate(prefs, KEY_PERCENTAGE, 0.75f)

    // Always true, so this last condition in shouldTracePartialView never turns tracing off.
    private val enabled =
        true

    override fun shouldTracePartialView(): Boolean {
        // Throws ClassCastException when settings is any other NetworkLogSettings implementation.
        val networkSettings = settings as CachedNetworkSettings
        // Tracing needs network logging on, tracing enabled and supported, the stored feature
        // and partial view flags, and the local switch; any one false disables it.
        return networkSettings.isEnabled() && (networkSettings.isTracingEnabled()
                && networkSettings.isTracingSupported())
                && featureEnabled && partialViewEnabled && this.enabled
    }

    private companion object {
        // Preference keys for the web view trace feature flags and config
        private const val KEY_FEATURE = "key_web_view_trace_feature_enabled"
        private const val KEY_REQUEST_LIMIT = "key_web_view_trace_request_limit"
        private const val KEY_STORE_LIMIT = "key_web_view_trace_store_limit"
        private const val KEY_MAX_TIMEOUT_THRESHOLD = "key_web_view_trace_max_callback_threshold"
        private const val KEY_PARTIAL_FEATURE = "key_web_view_trace_partial_feature_enabled"
        private const val KEY_PERCENTAGE = "key_web_view_trace_partial_view_percentage"
    }
}
