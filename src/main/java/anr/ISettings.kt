package anr

/**
 * The settings a reporting feature (here the ANR one) gives its repro steps: whether the commons feature is on, the
 * minimum version of the steps, and the steps' available, enabled, active and showable states.
 */
internal interface ISettings {
    fun isCommonsEnabled(): Boolean

    fun getReproStepsMinVersion(): Int

    fun setReproStepsAvailable(value: Boolean)

    fun isReproStepsAvailable(): Boolean

    fun isReproStepsActive(): Boolean

    fun setReproStepsEnabled(value: Boolean)

    fun canShowReproSteps(): Boolean

    fun isReproStepsEnabled(): Boolean
}
