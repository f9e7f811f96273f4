/*
 * Emits GoBack with whether the current form holds unsaved changes.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor

internal suspend fun EditLinkViewModelImpl.emitGoBack() {
    events.emit(GoBack(uiState.value.hasChanges))
}
