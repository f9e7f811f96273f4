/*
 * Forwards a strategy container item click to the view model's onItemClicked, with no
 * selection-mode check.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import app.grid.StrategyContainerItem

/** Strategy item click handler. */
class GridStrategyItemClick(private val fragment: GridFragment) : (StrategyContainerItem) -> Unit {
    override fun invoke(item: StrategyContainerItem) {
        fragment.viewModel.onItemClicked(item)
    }
}
