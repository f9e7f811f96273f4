/*
 * Toggles the selection of a draft item only while the current grid state is selectable; outside
 * selection mode the event is ignored.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import app.grid.HorizontalDraftItemModel

/** Draft item select handler. */
class GridDraftItemSelect(private val fragment: GridFragment) : (HorizontalDraftItemModel) -> Unit {
    override fun invoke(container: HorizontalDraftItemModel) {
        if (fragment.viewModel.getCurrentState().isSelectable) {
            fragment.viewModel.toggleSelection(container)
        }
    }
}
