/*
 * A no-argument function object whose action is fixed when it is built: in edit mode it sends
 * OnDelete, otherwise it sends OnCancel, always through the supplied handleEvent callback.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.components

import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.EditorEvent
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.OnCancel
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.OnDelete

internal class EditLinkHeaderEditHandler(
    private val handleEvent: (EditorEvent) -> Unit,
    private val isEditMode: Boolean
) : () -> Unit {
    override fun invoke() {
        handleEvent((if (isEditMode) OnDelete.INSTANCE else OnCancel.INSTANCE))
    }
}
