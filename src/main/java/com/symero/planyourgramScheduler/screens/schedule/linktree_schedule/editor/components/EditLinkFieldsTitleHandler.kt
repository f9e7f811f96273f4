/*
 * A function object that wraps each typed title string in an OnEditTitle event and passes it to
 * the supplied handleEvent callback.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.components

import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.EditorEvent
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.OnEditTitle

internal class EditLinkFieldsTitleHandler(private val handleEvent: (EditorEvent) -> Unit) : (String) -> Unit {
    override fun invoke(input: String) {
        handleEvent(OnEditTitle(input))
    }
}
