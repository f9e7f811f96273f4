/*
 * Toggles the selection of a photo container item only when the current grid state is selectable;
 * otherwise nothing happens.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import app.grid.PhotoContainerItemModel

/** Photo (media) item select handler. */
class GridPhotoItemSelect(private val fragment: GridFragment) : (PhotoContainerItemModel) -> Unit {
    override fun invoke(item: PhotoContainerItemModel) {
        if (fragment.viewModel.getCurrentState().isSelectable) {
            fragment.viewModel.toggleSelection(item)
        }
    }
}
