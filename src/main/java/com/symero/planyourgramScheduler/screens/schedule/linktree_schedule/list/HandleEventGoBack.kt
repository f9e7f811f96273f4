package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list

/**
 * Requests going back and passes along the UI state's hasChanges flag.
 */
internal suspend fun LinktreeScheduleLinksViewModelImpl.handleEventGoBack() {
    events.emit(GoBack(uiState.value.hasChanges))
}
