package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account

import android.net.Uri
import extensions.intOrZero
import kotlinx.coroutines.flow.update

internal suspend fun ConnectLinktreeAccountViewModelImpl.onRedirectUrlReceived(uri: Uri) {
    // An email mismatch stops here, before the loading state is turned on.
    if (uri.getQueryParameter("message") == "linktree_email_mismatch") {
        _effects.emit(ShowEmailMismatchModal.INSTANCE)
        return
    }

    _uiState.update { ConnectLinktreeAccountUiState.`copy$default`(it, it.linktreeState, true, 1) }
    _effects.emit(ShowLoading(true))

    val activeUserAccount = repository.getActiveUserAccountWithId(
        repository.getLocalUser()?.activeAccountId.intOrZero()
    )
    val linktreeResult = repository.getUserLinktreeTokensExpires(
        activeUserAccount?.businessUuid.orEmpty(),
        activeUserAccount?.brandUuid.orEmpty()
    )

    if (linktreeResult.success != null) {
        // When isReconnecting is set, a success finishes the flow. Otherwise the screen is told the
        // account was attached. A failure emits neither.
        if (isReconnecting) {
            finishConnection()
        } else {
            _effects.emit(OnLinktreeAttachedToBrand.INSTANCE)
        }
    }

    // Loading is cleared and isReconnecting is reset whether or not the token fetch succeeded.
    _uiState.update { ConnectLinktreeAccountUiState.`copy$default`(it, it.linktreeState, false, 1) }
    _effects.emit(ShowLoading(false))
    isReconnecting = false
}
