/*
 * Marks the select control as selected while selection mode is on, and passes the same flag to the
 * callback's search-active setting.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import com.symero.planyourgramScheduler.core.ktx.widget.setSelectedState

class SelectModeTextObserver(private val fragment: EllaRioFragment) : (Boolean) -> Unit {
    override fun invoke(isSelectionMode: Boolean) {
        fragment.binding.tvSelect.apply {
            setSelectedState(isSelectionMode)
        }
        fragment.findCallback()?.setSearchActive(isSelectionMode)
    }
}
