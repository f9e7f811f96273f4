package com.symero.planyourgramScheduler.screens.main.home.grid

import app.grid.StrategyContainerItem as StrategyItemModel

/** Strategy item click handler. */
class GridStrategyItemClick(private val fragment: GridFragment) : (StrategyItemModel) -> Unit {
    /**
     * Forwards to the view model; selection mode is not checked.
     */
    override fun invoke(item: StrategyItemModel) {
        fragment.viewModel.onItemClicked(item)
    }
}
