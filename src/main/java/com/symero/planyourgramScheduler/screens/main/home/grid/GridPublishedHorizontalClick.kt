/*
 * Forwards a click on a horizontal published item to the view model's onHorizontalItemClicked,
 * with no state check of its own.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import app.grid.HorizontalPublishedItemModel

/** Horizontal published item click handler. */
class GridPublishedHorizontalClick(private val fragment: GridFragment) : (HorizontalPublishedItemModel) -> Unit {
    override fun invoke(container: HorizontalPublishedItemModel) {
        fragment.viewModel.onHorizontalItemClicked(container)
    }
}
