/*
 * A no-argument function object that sends the single OnSave instance to the supplied handleEvent
 * callback whenever it is invoked.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.components

import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.EditorEvent
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.OnSave

internal class EditLinkHeaderSaveHandler(private val handleEvent: (EditorEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        handleEvent(OnSave.INSTANCE)
    }
}
