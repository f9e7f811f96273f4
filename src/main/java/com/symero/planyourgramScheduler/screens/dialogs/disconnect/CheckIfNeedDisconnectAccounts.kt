package com.symero.planyourgramScheduler.screens.dialogs.disconnect

import androidx.lifecycle.asFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Always closes the screen, without inspecting state.
 */
suspend fun DisconnectAccountsViewModelImpl.checkIfNeedDisconnectAccounts() {
    eventFlow.emit(CloseScreen.INSTANCE)
}

/** The coroutine that ActiveAccountsCollector launches once the plan's limits hold. */
internal class `DisconnectAccountsViewModelImpl$checkIfNeedDisconnectAccounts$2`(
    private val vm: DisconnectAccountsViewModelImpl,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.checkIfNeedDisconnectAccounts()
}

/**
 * The coroutine the view model launches when made: the current user's id goes into the state, then each list of
 * the workspaces the app keeps goes to ActiveAccountsCollector (a missing local user yields id 0).
 */
internal class `DisconnectAccountsViewModelImpl$subscribeActiveAccountData$1`(
    private val vm: DisconnectAccountsViewModelImpl,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userId = vm.repository.getLocalUser()?.id ?: 0
        vm.state = ViewModelState.`copy$default`(vm.state, userId, 0, null, null, null, false, null, 0, 0x3FE)
        vm.repository.getWorkspacesLive().asFlow().collect(ActiveAccountsCollector(vm, userId))
    }
}
