/*
 * Sends a published item click to onItemClicked; the horizontal published handler takes the same
 * item type.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import app.grid.HorizontalPublishedItemModel

/** Published item click handler. */
class GridPublishedItemClick(private val fragment: GridFragment) : (HorizontalPublishedItemModel) -> Unit {
    override fun invoke(item: HorizontalPublishedItemModel) {
        fragment.viewModel.onItemClicked(item)
    }
}
