package insets

import android.annotation.SuppressLint
import android.content.res.Resources

/**
 * Height of the navigation bar, the bottom padding that keeps content clear of it; 0 without one.
 */
@SuppressLint("DiscouragedApi", "InternalInsetResource")
fun Resources.bottomInsetPadding(): Int {
    val id = getIdentifier("navigation_bar_height", "dimen", "android")
    return if (id > 0) getDimensionPixelSize(id) else 0
}
