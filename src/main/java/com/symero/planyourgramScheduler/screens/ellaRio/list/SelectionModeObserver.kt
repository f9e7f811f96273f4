/*
 * Forwards the selection-mode flag to the fragment's callback; nothing happens when findCallback
 * returns null.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

class SelectionModeObserver(private val fragment: EllaRioFragment) : (Boolean) -> Unit {
    override fun invoke(isSelectionMode: Boolean) {
        fragment.findCallback()?.setSelectionMode(isSelectionMode)
    }
}
