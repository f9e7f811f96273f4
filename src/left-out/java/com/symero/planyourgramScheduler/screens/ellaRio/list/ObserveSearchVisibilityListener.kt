/*
 * Toggles the search field and its close icon together. Opening focuses the field and raises the
 * keyboard; closing scrolls the list back to the top, clears the text and hides the keyboard. In
 * both cases the search icon switches between its dark blue and white drawables.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import android.view.View
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.ktx.widget.hideKeyboard
import com.symero.planyourgramScheduler.core.ktx.widget.showKeyboard

class ObserveSearchVisibilityListener(
    private val fragment: EllaRioFragment
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        fragment.binding.apply {
            etSearch.visibility = if (visible) View.VISIBLE else View.GONE
            ivCloseSearch.visibility = if (visible) View.VISIBLE else View.GONE
            if (visible) {
                etSearch.requestFocus()
                etSearch.showKeyboard()
            } else {
                // The scroll is posted to the list's message queue rather than run at once, so it
                // runs after this method returns; the runnable gets the binding and 0.
                rvCollections.post(ScrollToTopRunnable(this, 0))
                etSearch.setText("")
                etSearch.hideKeyboard()
            }
            ivSearch.setImageResource(
                if (visible) R.drawable.ic_search_dark_blue
                else R.drawable.ic_search_white
            )
        }
    }
}
