/*
 * Delete entry of the horizontal more menu: it passes HorizontalMoreDeleteDialog to runIfAllowed
 * instead of opening the dialog directly.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import com.symero.planyourgramScheduler.data.model.media.MediaContainer

class HorizontalMoreDelete(val fragment: GridFragment, val container: MediaContainer):
    () -> Unit {
    override fun invoke() {
        fragment.runIfAllowed(HorizontalMoreDeleteDialog(container, fragment))
    }
}
