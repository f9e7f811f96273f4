/*
 * Backs the Linktree connection screen: it exposes a StateFlow of screen state and a SharedFlow of
 * one-shot effects, and onEvent turns each screen event into work on Dispatchers.IO. Connect and
 * reconnect run the same handler, told apart only by the isReconnecting flag, which is set first.
 * startConnectionFlow reads the local user and its active account to build a link URL and emits it
 * as an effect. A finished connection, an account switch and a collection callback all lead back
 * to the Linktree data check.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account

import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.account.Account
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.data.source.remote.repositories.GraphQlRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import extensions.intOrZero

class ConnectLinktreeAccountViewModelImpl(
    val graphQlRepository: GraphQlRepository,
    val repository: DataSource,
    val account: Account
) : LinktreeViewModel() {
    /**
     * Starts from None.INSTANCE and false; the screen sees it only as a read-only StateFlow.
     */
    internal val _uiState = MutableStateFlow(ConnectLinktreeAccountUiState(None.INSTANCE, false))
    override fun getUiState(): StateFlow<ConnectLinktreeAccountUiState> = _uiState

    /**
     * With no replay and no buffer, an effect emitted while nothing collects is dropped, and emit
     * suspends until current collectors take it.
     */
    internal val _effects = MutableSharedFlow<LinktreeEffect>()
    override fun getEffects(): SharedFlow<LinktreeEffect> = _effects

    var isBusy: Boolean = false
    var isReconnecting: Boolean = false

    /** Set once a verification e-mail went out; later asks only repeat its toast. */
    var verificationEmailSent: Boolean = false

    var socialFeedData = LinktreeSocialFeedData(emptyMap())

    // Builds the account linking URL for the active user and brand and asks the screen to open it
    suspend fun startConnectionFlow() {
        val newUser = repository.getLocalUser()
        // A missing user, account or brandUuid leaves the brand empty instead of failing.
        val brand = repository.getActiveUserAccountWithId(newUser?.activeAccountId.intOrZero())?.brandUuid ?: ""
        val urlBuilder = StringBuilder("https://app.example/linktree/link-account?user_uuid=").apply {
            append(newUser?.uuid ?: ""); append("&brand_uuid="); append(brand);
            append("&user_hash="); append(newUser?.userHash);
            append("&landing_page="); append("https://links.example/linktree-account-attachment/")
        }
        _effects.emit(StartConnectionFlow(urlBuilder.toString()))
    }

    override fun onEvent(event: LinktreeEvent) {
        // Each branch returns at once; work runs in viewModelScope on Dispatchers.IO, so handlers
        // may overlap and stop when the view model is cleared.
        when (event) {
            is OnConnect -> viewModelScope.launch(Dispatchers.IO) { onConnectLinktreeAccount() }
            is OnReconnect -> {
                // Set before launching so the shared connect handler already sees the reconnect
                // case.
                isReconnecting = true
                viewModelScope.launch(Dispatchers.IO) {
                    onConnectLinktreeAccount()
                }
            }
            is OnRedirectUrlReceived -> viewModelScope.launch(Dispatchers.IO) { onRedirectUrlReceived(event.uri) }
            is CollectionCallback -> checkLinktree()
            is OnSendVerificationEmail -> viewModelScope.launch(Dispatchers.IO) { resendVerificationEmail() }
            is OnLinktreeAccountConnected -> viewModelScope.launch(Dispatchers.IO) { onLinktreeAccountConnected() }
            is OnLinktreeAccountSwitched -> checkLinktree()
            is OnGoToSettings -> viewModelScope.launch(Dispatchers.IO){ onGoToSettings() }
        }
    }

    /** Ends a connection (an account picked, or a reconnect's redirect): the Linktree state is checked again. */
    internal suspend fun finishConnection() = checkLinktreeData()

    /**
     * Same check as finishConnection, but fire-and-forget, so callers do not wait for it.
     */
    fun checkLinktree() {
        viewModelScope.launch(Dispatchers.IO) { checkLinktreeData() }
    }

}
