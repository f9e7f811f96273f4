/*
 * Shows the success toast, then completes the connection through finishConnection.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account

internal suspend fun ConnectLinktreeAccountViewModelImpl.onLinktreeAccountConnected() {
    _effects.emit(ShowSuccessConnectionToast.INSTANCE)
    finishConnection()
}
