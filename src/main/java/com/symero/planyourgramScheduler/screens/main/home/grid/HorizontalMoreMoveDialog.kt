/*
 * Shows a MoveToMediaCollectionDialog in the fragment's child fragment manager, handing it a
 * callback that adds this container to the collection the user picks.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia.MoveToMediaCollectionDialog

class HorizontalMoreMoveDialog(val fragment: GridFragment, val container: MediaContainer):
    () -> Unit {
    override fun invoke() {
        MoveToMediaCollectionDialog().apply {
            // The callback takes a collection id string, which HorizontalMoreMoveToCollection
            // forwards together with the container id; it is set before show.
            this.onDoneCallback = HorizontalMoreMoveToCollection(fragment, container)
            show(fragment.childFragmentManager, "")
        }
    }
}
