package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account

import android.net.Uri
import extensions.intOrZero
import kotlinx.coroutines.flow.update

internal suspend fun ConnectLinktreeAccountViewModelImpl.onRedirectUrlReceived(uri: Uri) {
    // An email mismatch stops here, before the loading state is turned on.
    if (uri.getQueryParameter("message") == "linktree_email_mismatch") {
        _effects.emit(ConnectLinktreeAccountEffect.ShowEmailMismatchModal)
        return
    }

    _uiState.update { it.copy(loading = true) }
    _effects.emit(ConnectLinktreeAccountEffect.ShowLoading(true))

    val activeUserAccount = dataSource.getActiveUserAccountWithId(
        dataSource.getLocalUser()?.activeAccountId.intOrZero()
    )
    val linktreeResult = dataSource.getUserLinktreeTokensExpires(
        activeUserAccount?.businessUuid.orEmpty(),
        activeUserAccount?.brandUuid.orEmpty()
    )

    if (linktreeResult.success != null) {
        // When isRedirecting is set, a success finishes the flow. Otherwise the screen is told the
        // account was attached. A failure emits neither.
        if (isRedirecting) {
            finishConnection()
        } else {
            _effects.emit(ConnectLinktreeAccountEffect.OnLinktreeAttachedToBrand)
        }
    }

    // Loading is cleared and isRedirecting is reset whether or not the token fetch succeeded.
    _uiState.update { it.copy(loading = false) }
    _effects.emit(ConnectLinktreeAccountEffect.ShowLoading(false))
    isRedirecting = false
}
