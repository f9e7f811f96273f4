/*
 * Builds a DeleteContainerDialog for a single container, wires its two outcomes to the confirm and
 * cancel actions, and shows it in the fragment's child fragment manager.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.screens.dialogs.DeleteContainerDialog

class HorizontalMoreDeleteDialog(val container: MediaContainer, val fragment: GridFragment):
    () -> Unit {
    override fun invoke() {
        // Both callbacks are assigned inside apply before show, so they are in place before the
        // user can pick an outcome.
        DeleteContainerDialog.newInstance(container.containerType, 1, false).apply {
            onDeletePermanently = HorizontalMoreDeleteConfirm(fragment, container)
            onMoveToOnHold = HorizontalMoreDeleteCancel(fragment, container)
            show(fragment.childFragmentManager, "")
        }
    }
}
