/*
 * Callback that sends the shared OnSaveEvent instance to the captured event handler each time it
 * is called, keeping no state of its own.
 */
package com.symero.planyourgramScheduler.screens.schedule.alttext.components

import com.symero.planyourgramScheduler.screens.schedule.alttext.AltTextEvent
import com.symero.planyourgramScheduler.screens.schedule.alttext.OnSaveEvent

internal class AddAltTextToolbarSaveHandler(
    private val handleEvent: (AltTextEvent) -> Unit
) : () -> Unit {
    override fun invoke() = handleEvent(OnSaveEvent.INSTANCE)
}
