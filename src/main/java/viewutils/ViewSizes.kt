package viewutils

import android.view.View

/** Sizes of laid-out views, as the padding listeners read them. */
object ViewSizes {
    /** The view's height as laid out (0 before its first layout). */
    @JvmStatic
    fun heightOf(view: View): Int = view.height
}
