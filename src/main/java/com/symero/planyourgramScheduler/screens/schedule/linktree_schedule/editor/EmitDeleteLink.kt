/*
 * Emits the shared DeleteLink instance into the editor's events flow.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor

internal suspend fun EditLinkViewModelImpl.emitDeleteLink() {
    events.emit(DeleteLink.INSTANCE)
}
