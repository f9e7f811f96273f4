/*
 * Turns each new text value into an OnUpdateAltTextEvent and passes it to the captured event
 * callback, so it can serve as a text-change listener.
 */
package com.symero.planyourgramScheduler.screens.schedule.alttext.components

import com.symero.planyourgramScheduler.screens.schedule.alttext.AltTextEvent
import com.symero.planyourgramScheduler.screens.schedule.alttext.OnUpdateAltTextEvent

internal class AddAltTextBoxValueHandler(
    private val handleEvent: (AltTextEvent) -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        handleEvent(OnUpdateAltTextEvent(value))
    }
}
