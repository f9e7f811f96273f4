package appstate

import android.app.ActivityManager
import android.content.Context

/**
 * Whether the app's process is out of the foreground: its importance, as the system ranks it, is below
 * a foreground process's.
 */
fun Context.isInBackground(): Boolean {
    val processInfo = ActivityManager.RunningAppProcessInfo()
    ActivityManager.getMyMemoryState(processInfo)
    return processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
}
