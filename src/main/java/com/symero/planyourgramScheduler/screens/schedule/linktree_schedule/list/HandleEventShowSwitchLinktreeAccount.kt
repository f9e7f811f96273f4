package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list

/**
 * Asks the UI, through the events stream, to show the account switcher.
 */
internal suspend fun LinktreeScheduleLinksViewModelImpl.handleEventShowSwitchLinktreeAccount() {
    events.emit(ShowSwitchLinktreeAccount.INSTANCE)
}
