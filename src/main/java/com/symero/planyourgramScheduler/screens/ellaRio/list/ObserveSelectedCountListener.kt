/*
 * Forwards the selected item count to the fragment's callback, and does nothing if findCallback
 * returns null.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

class ObserveSelectedCountListener(
    private val fragment: EllaRioFragment
) : (Int) -> Unit {
    override fun invoke(selectedItems: Int) {
        fragment.findCallback()?.setSelectedCount(selectedItems)
    }
}
