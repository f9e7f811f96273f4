/*
 * Invoking it sets the stored page view to VISIBLE so it draws and takes layout space.
 */
package ly.img.android.pesdk.ui.widgets

import android.view.View

internal class ShowPageAction(private val newPageView: View) : () -> Unit {
    override fun invoke() {
        newPageView.visibility = View.VISIBLE
    }
}
