/*
 * Passes the username from an open-account event on to the UI.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list

internal suspend fun LinktreeScheduleLinksViewModelImpl.handleEventShowLinktreeAccount(event: LinktreeListEvent) {
    // The cast throws for any event that is not OnOpenLinktreeAccount.
    val linktreeUsername = (event as OnOpenLinktreeAccount).linktreeUsername
    events.emit(ShowLinktreeAccount(linktreeUsername))
}
