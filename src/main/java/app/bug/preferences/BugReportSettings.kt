package app.bug.preferences

/**
 * The bug reporting's switches for repro steps and their screenshots, and the version of the repro steps' limit.
 */
interface BugReportSettings {
    val version: Int

    fun setReproStepsEnabled(k: Boolean)

    fun isReproStepsEnabled(): Boolean

    fun canUseReproSteps(): Boolean

    fun isReproScreenshotsAvailable(): Boolean

    fun setScreenshotsEnabled(m: Boolean)

    fun isScreenshotsEnabled(): Boolean

    fun canAttachReproScreenshots(): Boolean
}
