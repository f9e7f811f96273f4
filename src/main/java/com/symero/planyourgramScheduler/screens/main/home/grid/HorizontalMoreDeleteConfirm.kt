/*
 * Same call as HorizontalMoreDeleteCancel but with true; the delete dialog wires it to its
 * permanent-delete choice.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import com.symero.planyourgramScheduler.data.model.media.MediaContainer

class HorizontalMoreDeleteConfirm(val fragment: GridFragment, val container: MediaContainer):
    () -> Unit {
    override fun invoke() {
        fragment.viewModel.deleteMedias(listOf(container.id), true)
    }
}
