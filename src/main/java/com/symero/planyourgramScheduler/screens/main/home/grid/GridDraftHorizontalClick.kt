/*
 * Forwards a click on a horizontal draft item to the view model's onHorizontalItemClicked, passing
 * the item unchanged.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import app.grid.HorizontalDraftItemModel

/** Horizontal draft item click handler. */
class GridDraftHorizontalClick(private val fragment: GridFragment) : (HorizontalDraftItemModel) -> Unit {
    override fun invoke(container: HorizontalDraftItemModel) {
        fragment.viewModel.onHorizontalItemClicked(container)
    }
}
