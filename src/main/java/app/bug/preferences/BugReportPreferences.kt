/*
 * Holds bug-reporting settings in one process-wide object. Some values live only in memory, and
 * others are property delegates backed by the preference objects declared here. Repro steps and
 * repro screenshots each have their own local switch. canUseReproSteps and
 * canAttachReproScreenshots combine that switch with the "REPRO_STEPS" check and the diagnostics
 * feature flag, and all of these must be true. loadUsageExceeded reads the usage-exceeded flag
 * from shared preferences while holding a lock.
 */
package app.bug.preferences

import android.content.SharedPreferences
import app.diagnostics.DiagnosticsHelper
import com.instabug.bug.preferences.a
import com.instabug.bug.preferences.b_2
import com.instabug.bug.preferences.c_2
import com.instabug.library.core.g_2

internal object BugReportPreferences : BugReportSettings {

    private val defaultConsentsLimit = 24
    const val maxConsentsLimit = 125
    private val consentsLimitPref: a<Int> =
        com.instabug.library.internal.sharedpreferences.a.a(6, "user_consent_limit")


    /**
     * Every read and write of this property is delegated to consentsLimitPref, which was built
     * with the key "user_consent_limit".
     */
    var consentsLimit: Int by consentsLimitPref

    private val lastFetchedLocalePref: a<String> = b_2.b(c_2.b)
    var lastFetchedLocale: String by lastFetchedLocalePref

    private val reproStepsLimitVersion = 1

    /**
     * This switch is kept in memory only and starts as true, so a value set through
     * setReproStepsEnabled is lost when the process restarts.
     */
    private var reproStepsEnabled = true

    override val version: Int
        get() = reproStepsLimitVersion

    override fun setReproStepsEnabled(k: Boolean) {
        reproStepsEnabled = k
    }

    override fun isReproStepsEnabled(): Boolean {
        return reproStepsEnabled
    }

    /**
     * All three conditions must hold. Because && short-circuits, the "REPRO_STEPS" check and the
     * diagnostics flag are only evaluated when the local switch is on. For example, after
     * setReproStepsEnabled(false) this returns false without consulting either of them.
     */
    override fun canUseReproSteps(): Boolean {
        return isReproStepsEnabled() &&
                g_2.x("REPRO_STEPS") &&
                DiagnosticsHelper.getInstance().isFeatureEnabled
    }

    /**
     * Unlike screenshotsEnabled, this availability value goes through reproScreenshotsPref and has
     * no setter outside this object.
     */
    private val reproScreenshotsPref: a<Boolean> = b_2.b(c_2.a)
    private var reproScreenshotsAvailable: Boolean by reproScreenshotsPref

    private var screenshotsEnabled = true

    override fun isReproScreenshotsAvailable(): Boolean {
        return reproScreenshotsAvailable
    }

    override fun setScreenshotsEnabled(m: Boolean) {
        screenshotsEnabled = m
    }

    override fun isScreenshotsEnabled(): Boolean {
        return screenshotsEnabled
    }

    /**
     * This uses screenshotsEnabled and the delegated availability value in place of
     * reproStepsEnabled, so turning repro steps off does not block screenshots.
     */
    override fun canAttachReproScreenshots(): Boolean {
        return isScreenshotsEnabled() &&
                isReproScreenshotsAvailable() &&
                g_2.x("REPRO_STEPS") &&
                DiagnosticsHelper.getInstance().isFeatureEnabled
    }

    private val prefsEditor: SharedPreferences.Editor?
        get() {
            val pref = b_2.a()
            return pref?.edit()
        }

    @Volatile
    private var usageExceeded = false

    private var usageExceededLoaded = false

    // Reads the stored usage-exceeded flag and marks it as loaded.
    fun loadUsageExceeded() {
        // The lock on this object makes concurrent loads set the loaded marker and the value
        // together. A null preferences object reads as false rather than failing.
        synchronized(this) {
            val sharedPref = b_2.a()
            val exceeded = sharedPref != null && sharedPref.getBoolean("bug_reporting_usage_exceeded", false)
            usageExceededLoaded = true
            usageExceeded = exceeded
        }
    }
}
