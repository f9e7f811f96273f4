/*
 * Scrolls the list to its first position on each event; the received ID is ignored.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

class ScrollToTopObserver(private val fragment: EllaRioFragment) : (String?) -> Unit {
    override fun invoke(id: String?) {
        fragment.binding.recyclerView.scrollToPosition(0)
    }
}
