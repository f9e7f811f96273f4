/*
 * A no-argument function object that sends the single CloseEvent instance to the supplied
 * handleEvent callback whenever it is invoked.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.components

import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.CloseEvent
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.EditorEvent

internal class EditLinkHeaderCloseHandler(private val handleEvent: (EditorEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        handleEvent(CloseEvent.INSTANCE)
    }
}
