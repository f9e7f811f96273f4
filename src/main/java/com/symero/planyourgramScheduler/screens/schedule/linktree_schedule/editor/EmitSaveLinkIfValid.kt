package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor

internal suspend fun EditLinkViewModelImpl.emitSaveLinkIfValid() {
    val state = uiState.value

    // Nothing is emitted when the form is unchanged, either field has an error, the URL is empty or
    // a required title is empty, so a save request is silently ignored.
    if (state.hasChanges && state.titleState.errorTitleRes == null && state.urlState.errorTitleRes == null
        && state.urlState.input.isNotEmpty() && (state.titleState.input.isNotEmpty() || !formState.includeTitleValidation)) {
        events.emit(SaveLink(state.titleState.input, state.urlState.input))
    }
}
