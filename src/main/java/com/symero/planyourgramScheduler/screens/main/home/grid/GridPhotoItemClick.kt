/*
 * Forwards a click on a photo container item to the view model's onItemClicked, with no
 * selection-mode check.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import app.grid.PhotoContainerItemModel

/** Photo (media) item click handler. */
class GridPhotoItemClick(private val fragment: GridFragment) : (PhotoContainerItemModel) -> Unit {
    override fun invoke(item: PhotoContainerItemModel) {
        fragment.viewModel.onItemClicked(item)
    }
}
