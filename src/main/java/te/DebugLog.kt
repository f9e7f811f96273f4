package te

import android.annotation.SuppressLint
import android.content.res.Resources

/** Screen metrics that the screens read from the system's resources. */
object DebugLog {

    /** The status bar's height in pixels, 0 where the system gives none. */
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    @JvmStatic
    fun getStatusBarHeight(resources: Resources): Int {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
