package te

import android.content.res.Resources
import util.navigationBarHeight
import util.statusBarHeight

/** Screen metrics that the screens read from the system's resources. */
object DebugLog {

    /** The status bar's height in pixels, 0 where the system gives none. */
    @JvmStatic
    fun getStatusBarHeight(resources: Resources): Int = resources.statusBarHeight()

    /** The navigation bar's height in pixels, 0 where the system gives none. */
    @JvmStatic
    fun getNavigationBarHeight(resources: Resources): Int = resources.navigationBarHeight()
}
