package util

import android.annotation.SuppressLint
import android.content.res.Resources

/** The height of the status bar in pixels, 0 where the system names none. */
@SuppressLint("DiscouragedApi", "InternalInsetResource")
fun Resources.statusBarHeight(): Int = systemDimension("status_bar_height")

/** The height of the navigation bar in pixels, 0 where the system names none. */
@SuppressLint("DiscouragedApi", "InternalInsetResource")
fun Resources.navigationBarHeight(): Int = systemDimension("navigation_bar_height")

private fun Resources.systemDimension(name: String): Int {
    val id = getIdentifier(name, "dimen", "android")
    return if (id > 0) getDimensionPixelSize(id) else 0
}
