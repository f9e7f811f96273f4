/*
 * Holds session replay settings for IxreDexContract. Properties delegated to preference objects
 * keep values fed from a JSON configuration, while plain fields act as in-memory gates that
 * default to true. applyNorlaVoConfig fills most delegated values from the nested "session_replay"
 * object, and applyLogLimits fills the two character limits from the top level. The availability
 * checks then combine gates, mode flags and stored values, and applyModes sets the mode flags from
 * a numeric mode.
 */
package norlavo

import com.instabug.bug.preferences.a
import com.instabug.library.sessionreplay.f_2
import org.json.JSONObject

class NorlaVoConfig : IxreDexContract {

    /**
     * Each backing object comes from the same factory call with its own f_2 argument. The property
     * of the same type further down routes its reads and writes through that object.
     */
    private val srAvailablePref: a<Boolean> = com.instabug.library.internal.sharedpreferences.a.b(
        f_2.a
    )
    private val networkLogsPref: a<Boolean> = com.instabug.library.internal.sharedpreferences.a.b(
        f_2.b
    )
    private val networkLogLimitPref: a<Int> = com.instabug.library.internal.sharedpreferences.a.b(
        f_2.c
    )
    private val ibgLogsPref: a<Boolean> = com.instabug.library.internal.sharedpreferences.a.b(
        f_2.d
    )
    private val ibgLogsLimitPref: a<Int> = com.instabug.library.internal.sharedpreferences.a.b(
        f_2.e
    )
    private val userStepsPref: a<Boolean> = com.instabug.library.internal.sharedpreferences.a.b(
        f_2.f
    )
    private val reproScreenshotsPref: a<Boolean> = com.instabug.library.internal.sharedpreferences.a.b(
        f_2.g
    )
    private val compressionQualityPref: a<Float> = com.instabug.library.internal.sharedpreferences.a.b(
        f_2.h
    )
    private val maxSdkSizePref: a<Float> = com.instabug.library.internal.sharedpreferences.a.b(
        f_2.i
    )
    private val maxLogsPref: a<Int> = com.instabug.library.internal.sharedpreferences.a.b(
        f_2.j
    )
    private val samplingRatePref: a<Int> = com.instabug.library.internal.sharedpreferences.a.b(
        f_2.k
    )
    private val maxSessionSizePref: a<Float> = com.instabug.library.internal.sharedpreferences.a.b(
        f_2.l
    )
    private val maxScreenshotsSizePref: a<Float> = com.instabug.library.internal.sharedpreferences.a.b(
        f_2.m
    )
    private val monitoringPref: a<Boolean> = com.instabug.library.internal.sharedpreferences.a.b(
        f_2.n
    )
    private val sessionLinkPrefixPref: a<String> = com.instabug.library.internal.sharedpreferences.a.b(
        f_2.o
    )
    private val callbackPref: a<Boolean> = com.instabug.library.internal.sharedpreferences.a.b(
        f_2.p
    )

    var srFeatureEnabled: Boolean = true

    var srAvailable: Boolean by srAvailablePref

    /**
     * Unlike srAvailable, this gate is held only in memory, and isSrAvailable needs both of them
     * to be true.
     */
    var srGateEnabled: Boolean = true

    var networkLogsAvailable: Boolean by networkLogsPref

    var networkLogsGateEnabled: Boolean = true

    var networkLogLimit: Int by networkLogLimitPref

    var ibgLogsAvailable: Boolean by ibgLogsPref

    var ibgLogsGateEnabled: Boolean = true

    var ibgLogsLimit: Int by ibgLogsLimitPref

    var userStepsAvailable: Boolean by userStepsPref

    var userStepsGateEnabled: Boolean = true

    override var isReproScreenshotsAvailable: Boolean by reproScreenshotsPref

    var screenshotsCompressionQuality: Float by compressionQualityPref

    var maxSDKSize: Float by maxSdkSizePref

    var maxLogs: Int by maxLogsPref

    var samplingRate: Int by samplingRatePref

    var maxSessionSize: Float by maxSessionSizePref

    var maxScreenshotsSizePerSession: Float by maxScreenshotsSizePref

    var isMonitoringAvailable: Boolean by monitoringPref

    var internalSessionLinkPrefix: String by sessionLinkPrefixPref

    var isCallbackEnabled: Boolean by callbackPref

    private var enabled: Boolean = true
    private var modeEnabled: Boolean = true

    override val modeCount: Int
        get() = 3

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun isEnabled(): Boolean {
        return this.enabled
    }

    /**
     * Needs the mode flag, both conditions from isSrAvailable and the stored screenshots flag. For
     * example, after applyModes with mode 1 this is false even when everything else is true.
     */
    override fun isFullyEnabled(): Boolean {
        return this.modeEnabled && this.isSrAvailable() && this.isReproScreenshotsAvailable
    }

    override fun setModeEnabled(enabled: Boolean) {
        this.modeEnabled = enabled
    }

    /**
     * Ignores modeEnabled, so mode 1 from applyModes still passes here as long as isSrAvailable
     * holds.
     */
    override fun isEnabledAndAvailable(): Boolean {
        return this.enabled && this.isSrAvailable()
    }

    override fun isModeEnabled(): Boolean {
        return this.modeEnabled
    }

    /**
     * Only key 4 is read, and a missing key changes nothing. Each lambda sets a flag and is
     * invoked at once, so its result is mirrored into the private copy. Mode 0 clears both flags,
     * mode 1 sets enabled and clears modeEnabled, and mode 2 or above sets both.
     */
    override fun applyModes(modesMap: Map<Int, Int>) {
        modesMap[4]?.also { mode ->
            basicModeEnabled = { enabled = mode > 0; enabled }()
            fullModeEnabled = { modeEnabled = mode > 1; modeEnabled }()
        }
    }

    /**
     * Enabled by any session replay mode above 0.
     */
    private var basicModeEnabled: Boolean = true

    /**
     * Enabled by any session replay mode above 1.
     */
    private var fullModeEnabled: Boolean = true

    /**
     * Returns the nested "session_replay" object, or null without writing anything when it is
     * absent or not an object. Each missing key falls back to its default, and only "enabled"
     * falls back to false. For example, {"enabled":true} alone gives a compression quality of
     * 0.25, an SDK size of 50, 500 logs and a sampling rate of 30.
     */
    fun applyNorlaVoConfig(configurationsJson: JSONObject): JSONObject? {
        return configurationsJson.optJSONObject("session_replay")?.also {
            srAvailable = it.optBoolean("enabled", false)
            networkLogsAvailable = it.optBoolean("network", true)
            userStepsAvailable = it.optBoolean("user_steps", true)
            isReproScreenshotsAvailable = it.optBoolean("screenshots", true)
            screenshotsCompressionQuality = it.optDouble("screenshots_compression", .25).toFloat()
            ibgLogsAvailable = it.optBoolean("instabug_log", true)
            maxSDKSize = it.optDouble("max_sdk_mb", 50.0).toFloat()
            maxLogs = it.optInt("max_logs", 500)
            samplingRate = it.optInt("sampling_rate", 30)
            maxSessionSize = it.optDouble("max_session_mb", 15.0).toFloat()
            maxScreenshotsSizePerSession = it.optDouble("max_session_screenshots_mb", 2.0).toFloat()
            isMonitoringAvailable = it.optBoolean("monitoring_metadata_enabled", true)
            internalSessionLinkPrefix = it.optString("url", "broken_link")
            isCallbackEnabled = it.optBoolean("callback_enabled", true)
        }
    }

    /**
     * Reads from the top-level object rather than from "session_replay" and hands the same object
     * back. With neither key present, the limits become 10240 and 500.
     */
    fun applyLogLimits(configurationsJson: JSONObject): JSONObject {
        networkLogLimit = configurationsJson.optInt("network_log_char_limit", 10240)
        ibgLogsLimit = configurationsJson.optInt("instabug_log_char_limit", 500)
        return configurationsJson
    }

    fun isNetworkLogsAvailable(): Boolean {
        return this.networkLogsAvailable
    }

    fun isUserStepsAvailable(): Boolean {
        return this.userStepsAvailable
    }

    fun isIbgLogsAvailable(): Boolean {
        return this.ibgLogsAvailable
    }

    /**
     * Both the in-memory gate and the stored flag must be true, so a config that sets "enabled" to
     * true is still ignored once srGateEnabled is false.
     */
    fun isSrAvailable(): Boolean {
        return this.srGateEnabled && this.srAvailable
    }
}
