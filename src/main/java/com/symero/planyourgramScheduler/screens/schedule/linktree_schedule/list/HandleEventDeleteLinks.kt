package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list

/**
 * Sends a delete-links request to the UI through the events stream.
 */
internal suspend fun LinktreeScheduleLinksViewModelImpl.handleEventDeleteLinks() {
    events.emit(DeleteLinks.INSTANCE)
}
