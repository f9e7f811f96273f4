/*
 * Starts the Linktree connection only when the local user's status is 1. In every other case,
 * including no local user, it asks for email confirmation.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account

internal suspend fun ConnectLinktreeAccountViewModelImpl.onConnectLinktreeAccount() {
    val user = repository.getLocalUser()
    if (user?.status == 1) {
        startConnectionFlow()
    } else {
        _effects.emit(ShowConfirmEmail.INSTANCE)
    }
}
