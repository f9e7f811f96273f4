/*
 * Move entry of the horizontal more menu: it builds the move dialog only through the fragment's
 * runIfAllowed, not directly.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import com.symero.planyourgramScheduler.data.model.media.MediaContainer

class HorizontalMoreOpenMoveDialog(val fragment: GridFragment, val container: MediaContainer):
    () -> Unit {
    override fun invoke() {
        fragment.runIfAllowed(HorizontalMoreMoveDialog(fragment, container))
    }
}
