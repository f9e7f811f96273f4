package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list

/**
 * Sends a cancel request to the UI through the events stream.
 */
internal suspend fun LinktreeScheduleLinksViewModelImpl.handleEventCancel() {
    events.emit(Cancel.INSTANCE)
}
