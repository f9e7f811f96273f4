/*
 * Trades an authorization code for LinkedIn tokens, stores them on the account and starts
 * getLinkedinPages on a default-dispatcher coroutine. A response lacking an access token stops
 * loading and posts a navigation event; a failed request stops loading and posts its message as an
 * error.
 */
package com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin

import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.linkedin.GetLinkedInAuthoriseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
// The view model's own exchangeCode launches this coroutine; the alias reaches the body below.
import com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin.exchangeCode as runExchangeCode

suspend fun ConnectLinkedinViewModelImpl.exchangeCode(code: String) {
    pagesLoading.postValue(true)
    val result = repository.getAccessTokenForLinkedin(
        code
    )
    when (val success = result.success) {
        null -> {}
        else -> {
            val dataRaw = success.data as GetLinkedInAuthoriseResponse?
            if (dataRaw != null) {
                val newAccessToken = dataRaw.accessToken
                // A successful response without an access token leaves nothing to fetch pages
                // with, so control returns through navigation.
                if (newAccessToken == null) {
                    pagesLoading.postValue(false)
                    navigationEvent.postValue(Unit)
                } else {
                    account.linkedinAccessToken = newAccessToken
                    // Loading stays on here because getLinkedinPages posts it true again and
                    // clears it once its own request finishes.
                    viewModelScope.launch(Dispatchers.Default) {
                        getLinkedinPages(newAccessToken)
                    }
                }
                // The refresh token is saved whether or not an access token came back.
                val refreshToken = dataRaw.refreshToken
                if (refreshToken != null) {
                    account.linkedinRefreshAccessToken = refreshToken
                }
            }
        }
    }
    result.failure?.let {
        pagesLoading.postValue(false)
        errorMessage.postValue(it.message)
    }
}

/** The coroutine that exchangeCode launches; the trailing continuation is the launch's own. */
internal class `ConnectLinkedinViewModelImpl$exchangeCode$1`(
    private val vm: ConnectLinkedinViewModelImpl,
    private val code: String,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.runExchangeCode(code)
}
