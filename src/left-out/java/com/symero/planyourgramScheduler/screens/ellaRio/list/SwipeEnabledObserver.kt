/*
 * Sets the drag adapter's swipe flag from an observed value; nothing happens while dragAdapter is
 * null.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

class SwipeEnabledObserver(private val fragment: EllaRioFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        fragment.dragAdapter?.isSwipeEnabled = enabled
    }
}
