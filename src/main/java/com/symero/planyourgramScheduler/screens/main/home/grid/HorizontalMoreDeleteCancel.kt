/*
 * Calls deleteMedias for this one container with false, the only difference from
 * HorizontalMoreDeleteConfirm; the delete dialog wires it to its move-to-on-hold choice.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import com.symero.planyourgramScheduler.data.model.media.MediaContainer

class HorizontalMoreDeleteCancel(val fragment: GridFragment, val container: MediaContainer):
    () -> Unit {
    override fun invoke() {
        fragment.viewModel.deleteMedias(listOf(container.id), false)
    }
}
