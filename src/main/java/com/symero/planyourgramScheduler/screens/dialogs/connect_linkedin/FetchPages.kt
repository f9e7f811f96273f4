package com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
// The view model's own fetchPages launches this coroutine; the alias reaches the body below.
import com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin.fetchPages as runFetchPages

suspend fun ConnectLinkedinViewModelImpl.fetchPages(isReconnect: Boolean) {
    val existingToken = account.linkedinAccessToken
    // A reconnect always discards the stored token and asks for a fresh authorisation.
    if (existingToken != null && !isReconnect) {
        viewModelScope.launch(Dispatchers.Default) {
            getLinkedinPages(existingToken)
        }
    } else {
        navigationEvent.postValue(Unit)
    }
}

/** The coroutine that fetchPages launches; the trailing continuation is the launch's own. */
internal class `ConnectLinkedinViewModelImpl$fetchPages$1`(
    private val vm: ConnectLinkedinViewModelImpl,
    private val isReconnect: Boolean,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.runFetchPages(isReconnect)
}
