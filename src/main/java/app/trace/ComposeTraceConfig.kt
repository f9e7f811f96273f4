/*
 * Holds the Compose trace settings in SharedPreferences through property delegates. The setters
 * write single values, isActive requires all four flags, and reset calls a() on all four
 * delegates.
 */
package app.trace

import android.content.SharedPreferences
import app.apm.settings.CachedNetworkSettings
import app.apm.settings.NetworkLogSettings
import app.handlers.DispatchHandler
import com.instabug.library.internal.sharedpreferences.b_2
import com.symero.planyourgramScheduler.screens.dropbox.DropboxTokenStorage
import o6.EventsToPersist
import xa.PreferenceDelegate
import xa.TypedPreferenceDelegate

internal class ComposeTraceConfig(
    private val session: NetworkLogSettings,
    private val stateProvider: DispatchHandler,
    sharedPrefstorage: DropboxTokenStorage,
    preStorage: EventsToPersist
) : PlaybackController {

    /**
     * Three preferences live in one store and the layout flag lives in another. The defaults are
     * false, true, 200 and 1000.
     */
    private val traceEnabledPref: b_2 = PreferenceDelegate(sharedPrefstorage.preferences, "key_compose_trace_feature_enabled", false)
    private val layoutBeEnabledPref: b_2 = TypedPreferenceDelegate(preStorage.sharedPreferences as SharedPreferences, "key_compose_layout_be_enabled", true)
    private val requestLimitPref: b_2 = PreferenceDelegate(sharedPrefstorage.preferences, "key_compose_trace_request_limit", 200)
    private val storeLimitPref: b_2 = PreferenceDelegate(sharedPrefstorage.preferences, "key_compose_trace_store_limit", 1000)

    private var _requestLimit: Int by requestLimitPref
    private var _storeLimit: Int by storeLimitPref
    private var featureEnabled: Boolean by traceEnabledPref
    private var composeCustomLayoutBEEnabled: Boolean by layoutBeEnabledPref

    /**
     * Always true, so isActive depends only on the other three flags.
     */
    private val ready: Boolean = true

    override fun setEnabled(enabled: Boolean) {
        featureEnabled = enabled
    }

    override fun setPaused(paused: Boolean) {
        // The inverse of the paused argument is written to the custom layout flag, so passing true
        // stops tracing.
        composeCustomLayoutBEEnabled = !paused
    }

    /**
     * setCount writes the store limit, and setPosition below writes the request limit.
     */
    override fun setCount(count: Int) {
        _storeLimit = count
    }

    override fun setPosition(position: Int) {
        _requestLimit = position
    }

    override fun isActive(): Boolean {
        // The session is cast to CachedNetworkSettings, so any other NetworkLogSettings type
        // throws here.
        return (session as CachedNetworkSettings).isEnabled() && featureEnabled && ready && composeCustomLayoutBEEnabled
    }

    override fun reset() {
        traceEnabledPref.a()
        layoutBeEnabledPref.a()
        requestLimitPref.a()
        storeLimitPref.a()
    }
}
