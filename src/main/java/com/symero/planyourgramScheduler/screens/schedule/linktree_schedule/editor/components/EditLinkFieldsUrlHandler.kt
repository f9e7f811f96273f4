/*
 * A function object that wraps each typed URL string in an OnEditUrl event and passes it to the
 * supplied handleEvent callback.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.components

import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.EditorEvent
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.OnEditUrl

internal class EditLinkFieldsUrlHandler(private val handleEvent: (EditorEvent) -> Unit) : (String) -> Unit {
    override fun invoke(input: String) {
        handleEvent(OnEditUrl(input))
    }
}
