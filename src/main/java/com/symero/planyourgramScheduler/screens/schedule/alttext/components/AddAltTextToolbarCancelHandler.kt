/*
 * Callback that sends the shared OnBackEvent instance to the captured event handler each time it
 * is called, keeping no state between calls.
 */
package com.symero.planyourgramScheduler.screens.schedule.alttext.components

import com.symero.planyourgramScheduler.screens.schedule.alttext.AltTextEvent
import com.symero.planyourgramScheduler.screens.schedule.alttext.OnBackEvent

internal class AddAltTextToolbarCancelHandler(
    private val handleEvent: (AltTextEvent) -> Unit
) : () -> Unit {
    override fun invoke() = handleEvent(OnBackEvent.INSTANCE)
}
