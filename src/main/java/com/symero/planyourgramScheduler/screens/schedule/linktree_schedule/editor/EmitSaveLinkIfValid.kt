package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor

internal suspend fun EditLinkViewModelImpl.emitSaveLinkIfValid() {
    val state = uiState.value

    // Nothing is emitted when the form is unchanged or either field has an error, so a save
    // request is silently ignored.
    if (state.hasChanges && state.titleState.errorTitleRes == null && state.urlState.errorTitleRes == null) {
        events.emit(SaveLink(state.titleState.input, state.urlState.input))
    }
}
