/*
 * String-taking callback: it pairs the collection id it receives with the captured container's
 * integer id and calls onAddToMediaCollection on the fragment's view model, read at invoke time.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import com.symero.planyourgramScheduler.data.model.media.MediaContainer

class HorizontalMoreMoveToCollection(val fragment: GridFragment, val container: MediaContainer):
    (String) -> Unit {
    override fun invoke(collectionId: String) {
        val viewModel: GridViewModel = fragment.viewModel
        val mediaContainerId: Int = container.id
        viewModel.onAddToMediaCollection(collectionId, mediaContainerId)
    }
}
