package checks

import android.app.ActivityManager
import android.content.Context
import com.instabug.library.InstabugContext
import state.FeatureState

/**
 * The checks the repro steps rest on: the device can keep their screenshots (not a low-RAM device), and the session
 * counts (the SDK was started through its builder).
 */
object ReproStepsChecks {
    @JvmStatic
    fun isDeviceSupported(): Boolean {
        val context = InstabugContext.getApplicationContext() ?: return false
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        return activityManager?.isLowRamDevice != true
    }

    @JvmStatic
    fun isSessionEligible(): Boolean = FeatureState.isStartedAsAFeature()
}
