package com.symero.planyourgramScheduler.screens.dialogs.disconnect

/**
 * Always closes the screen, without inspecting state.
 */
suspend fun DisconnectAccountsViewModelImpl.checkIfNeedDisconnectAccounts() {
    eventFlow.emit(CloseScreen)
}
