package norlavo

/**
 * The session replay's switches that IxreDexContract joins with its source and handler: on and off, the full
 * mode, the modes a configuration sets, and the repro screenshots' availability (NorlaVoConfig).
 */
interface IxreDexCallback {
    val modeCount: Int

    var isReproScreenshotsAvailable: Boolean

    fun setEnabled(enabled: Boolean)

    fun isEnabled(): Boolean

    fun isFullyEnabled(): Boolean

    fun setModeEnabled(enabled: Boolean)

    fun isEnabledAndAvailable(): Boolean

    fun isModeEnabled(): Boolean

    fun applyModes(modesMap: Map<Int, Int>)
}
