/*
 * Emits the shared Cancel instance into the editor's events flow.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor

internal suspend fun EditLinkViewModelImpl.emitCancel() {
    events.emit(Cancel.INSTANCE)
}
