/*
 * Forwards a draft item click to onItemClicked, while the horizontal draft handler calls
 * onHorizontalItemClicked instead.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import app.grid.HorizontalDraftItemModel

/** Draft item click handler. */
class GridDraftItemClick(private val fragment: GridFragment) : (HorizontalDraftItemModel) -> Unit {
    override fun invoke(container: HorizontalDraftItemModel) {
        fragment.viewModel.onItemClicked(container)
    }
}
