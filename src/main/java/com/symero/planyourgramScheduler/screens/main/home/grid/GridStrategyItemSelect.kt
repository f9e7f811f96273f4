package com.symero.planyourgramScheduler.screens.main.home.grid

import app.grid.StrategyContainerItem as StrategyItemModel

/** Strategy item select handler. */
class GridStrategyItemSelect(private val fragment: GridFragment) : (StrategyItemModel) -> Unit {
    /**
     * Outside selection mode the tap does nothing, so nothing is selected then.
     */
    override fun invoke(item: StrategyItemModel) {
        if (fragment.viewModel.getCurrentState().isSelectable) {
            fragment.viewModel.toggleSelection(item)
        }
    }
}
