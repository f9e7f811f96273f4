/*
 * Sets the drag adapter's long-press flag from an observed value; nothing happens while
 * dragAdapter is null.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

class LongPressEnabledObserver(private val fragment: EllaRioFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        fragment.dragAdapter?.isLongPressEnabled = enabled
    }
}
