/*
 * Toggles the selection of a strategy container item only while the grid state is selectable, and
 * ignores the event otherwise.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import app.grid.StrategyContainerItem

/** Strategy item select handler. */
class GridStrategyItemSelect(private val fragment: GridFragment) : (StrategyContainerItem) -> Unit {
    override fun invoke(item: StrategyContainerItem) {
        if (fragment.viewModel.getCurrentState().isSelectable) {
            fragment.viewModel.toggleSelection(item)
        }
    }
}
