/*
 * Opens personal-info editing with the local user's first name and email, each empty when missing.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account

internal suspend fun ConnectLinktreeAccountViewModelImpl.onGoToSettings() {
    val user = repository.getLocalUser()
    _effects.emit(
        ShowEditPersonalInfo(user?.firstName.orEmpty(), user?.email.orEmpty())
    )
}
