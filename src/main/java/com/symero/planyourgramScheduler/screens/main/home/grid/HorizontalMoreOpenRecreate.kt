/*
 * Recreate entry of the more menu: it routes HorizontalMoreRecreate through the fragment's
 * runIfAllowed rather than running it directly.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import com.symero.planyourgramScheduler.data.model.media.MediaContainer

class HorizontalMoreOpenRecreate(val fragment: GridFragment, val container: MediaContainer):
    () -> Unit {
    override fun invoke() {
        fragment.runIfAllowed(HorizontalMoreRecreate(fragment, container))
    }
}
