package te

import android.content.res.Resources
import util.navigationBarHeight
import util.statusBarHeight

/** Screen metrics that the screens read from the system's resources, and the bug-report SDK's debug log. */
object DebugLog {

    /** The status bar's height in pixels, 0 where the system gives none. */
    @JvmStatic
    fun getStatusBarHeight(resources: Resources): Int = resources.statusBarHeight()

    /** The navigation bar's height in pixels, 0 where the system gives none. */
    @JvmStatic
    fun getNavigationBarHeight(resources: Resources): Int = resources.navigationBarHeight()

    /** The bug-report SDK's debug log, under its crash module's tag. */
    @JvmStatic
    fun log(message: String) = diagnostics.logDebug(message)
}
