/*
 * Holds repro-step settings: an in-memory enabled flag (default true), an in-memory repro-steps
 * flag (default false) and a preference-backed screenshots flag. Showing repro steps needs the
 * repro-steps flag, the screenshots flag, the REPRO_STEPS feature check and a feature start.
 * Recording needs the enabled flag plus the last two.
 */
package renlatro

import com.instabug.library.core.InstabugCore
import state.FeatureState

internal class ReproStepsConfig : ConfigurationsProvider {
    private val defaultEnabled = true
    private val preferences: com.instabug.bug.preferences.a<Boolean> = com.instabug.commons.preferences.a.b(com.instabug.commons.preferences.b_2.a)
    private var isReproScreenshotsAvailable: Boolean by preferences


    private var reproStepsEnabled = false
    /**
     * Not persisted, so each new instance starts from defaultEnabled.
     */
    private var enabled: Boolean = defaultEnabled

    override fun isReproScreenshotsAvailable3(): Boolean {
        return isReproScreenshotsAvailable
    }

    override fun getType(): Int {
        return 4
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * The && chain stops at the first false check, so the later core lookups are skipped.
     */
    override fun canShowReproSteps(): Boolean {
        return reproStepsEnabled && isReproScreenshotsAvailable3() && InstabugCore.isFeatureAvailable("REPRO_STEPS") && FeatureState.isStartedAsAFeature()
    }

    override fun setReproStepsEnabled(reproStepsEnabled: Boolean) {
        this.reproStepsEnabled = reproStepsEnabled
    }

    override fun canRecordReproSteps(): Boolean {
        return enabled && InstabugCore.isFeatureAvailable("REPRO_STEPS") && FeatureState.isStartedAsAFeature()
    }

    override fun isReproStepsEnabled(): Boolean {
        return reproStepsEnabled
    }
}
