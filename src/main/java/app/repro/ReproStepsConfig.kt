/*
 * Decides whether repro steps are offered and captured by combining in-memory switches with a
 * preference-backed availability flag, ReproStepsChecks device and session checks, and
 * g_2.x("REPRO_STEPS").
 */
package app.repro

import checks.ReproStepsChecks
import com.instabug.library.core.g_2

/**
 * Repro-steps configuration. Availability comes from a preference-backed flag; the enabled and
 * active switches are kept in memory and default to `true`.
 */
class ReproStepsConfig : StepsListener {

  // Preference-backed availability flag.
  private var isAvailable: Boolean
    by com.instabug.commons.preferences.a
      .b(com.instabug.crash.b_2.i)

  private var threshold: Long
    by com.instabug.commons.preferences.a
      .b(com.instabug.crash.b_2.j)

  private var stateRatio: Float
    by com.instabug.commons.preferences.a
      .b(com.instabug.crash.b_2.k)


  override fun isDeviceSupported(): Boolean = ReproStepsChecks.isDeviceSupported()

  /**
   * Fixed at 8 regardless of configuration.
   */
  override fun getStepLimit(): Int = 8

  /**
   * Gates only shouldCaptureSteps; the enabled switch gates isReproStepsAvailable.
   */
  override var isActive: Boolean = true

  override fun setEnabled(enabled: Boolean) {
    this.enabled = enabled
  }

  override fun isEnabled(): Boolean = enabled

  /**
   * Skips the device and switch checks; the preference is not read when the session is ineligible.
   */
  val isEligible: Boolean
    get() {
      val nonOobEligible = ReproStepsChecks.isSessionEligible()

      return nonOobEligible && readAvailable()
    }

  private var enabled = true
    get() = field

  fun readAvailable(): Boolean {
    return isAvailable
  }

  override fun isReproStepsAvailable(): Boolean {
    val enabled = this.enabled
    // Short-circuits left to right, so a disabled config returns false without the device,
    // preference or session checks.
    return (enabled && ReproStepsChecks.isDeviceSupported() && g_2.x("REPRO_STEPS") &&
      readAvailable() && ReproStepsChecks.isSessionEligible())
  }

  override fun shouldCaptureSteps(): Boolean {
    val isActive = this.isActive
    // Unlike isReproStepsAvailable, uses isActive instead of enabled and skips device support.
    return (isActive && readAvailable() && g_2.x("REPRO_STEPS") &&
      ReproStepsChecks.isSessionEligible())
  }
}
