package insets

import android.annotation.SuppressLint
import android.content.res.Resources
import util.navigationBarHeight
import util.statusBarHeight

/**
 * Height of the navigation bar, the bottom padding that keeps content clear of it; 0 without one.
 */
@SuppressLint("DiscouragedApi", "InternalInsetResource")
fun Resources.bottomInsetPadding(): Int {
    val id = getIdentifier("navigation_bar_height", "dimen", "android")
    return if (id > 0) getDimensionPixelSize(id) else 0
}

/** Height of the status bar, the top padding that keeps content below it; 0 without one. */
fun getStatusBarHeight(resources: Resources): Int = resources.statusBarHeight()

/** Height of the navigation bar; 0 without one. */
fun getNavigationBarHeight(resources: Resources): Int = resources.navigationBarHeight()
