package viewutils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.symero.planyourgramScheduler.R

// Keeps a screen's content clear of the system bars: the view's padding follows their insets. One
// view may ask for both sides; its first padding is kept under them.

/** Pads the top of the view by the status bar's height. */
fun View.applySystemBarPadding() = padForBars(top = true, bottom = false)

/** Pads the bottom of the view by the navigation bar's height. */
fun View.applyNavigationBarPadding() = padForBars(top = false, bottom = true)

private class BarPadding(val top: Int, val bottom: Int, var padTop: Boolean = false, var padBottom: Boolean = false)

private fun View.padForBars(top: Boolean, bottom: Boolean) {
    val padding = getTag(R.id.system_bar_padding) as? BarPadding
        ?: BarPadding(paddingTop, paddingBottom).also { setTag(R.id.system_bar_padding, it) }
    padding.padTop = padding.padTop || top
    padding.padBottom = padding.padBottom || bottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.updatePadding(
            top = padding.top + if (padding.padTop) insets.getInsets(WindowInsetsCompat.Type.statusBars()).top else 0,
            bottom = padding.bottom + if (padding.padBottom) insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom else 0,
        )
        insets
    }
}
