/*
 * Function from a page index to a View; every call throws NullPointerException.
 */
package ly.img.android.pesdk.ui.widgets

import android.view.View

internal class PageViewFunction(private val receiver: Any?) : (Int) -> View {
    override fun invoke(p1: Int): View {
        throw NullPointerException()
    }
}
