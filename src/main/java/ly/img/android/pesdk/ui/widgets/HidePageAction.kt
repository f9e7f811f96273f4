/*
 * Invoking it sets the stored page view to GONE, removing it from layout.
 */
package ly.img.android.pesdk.ui.widgets

import android.view.View

internal class HidePageAction(private val oldPageView: View) : () -> Unit {
    override fun invoke() {
        oldPageView.visibility = View.GONE
    }
}
