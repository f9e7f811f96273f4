/*
 * Stand-in for the bug-report SDK's release check as R8 merged it into platform.BasePromptOption (in no file):
 * whether the device runs Android 11 (API 30) or later.
 */
package platform

import android.os.Build

object BasePromptOption {
    @JvmStatic
    fun isAtLeastAndroidR(): Boolean = Build.VERSION.SDK_INT >= 30
}
