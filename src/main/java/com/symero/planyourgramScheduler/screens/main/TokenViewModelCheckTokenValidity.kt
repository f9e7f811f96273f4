/*
 * Checks the active account's auto-post token with the server. It sets tokenState to true, then
 * resolves the local user, the active account and its brand and business ids. It asks the
 * repository to validate the token, and either outcome resets tokenState to false, while a success
 * also publishes its value to tokenHelper. A wrapper class exposes the check as a suspend
 * (CoroutineScope) -> Unit.
 */
package com.symero.planyourgramScheduler.screens.main

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the active account and its brand/business, fires the server
 * validation call, and reflects the result in [tokenState] / [tokenHelper].
 */
internal suspend fun TokenViewModel.runTokenValidityCheck() {
    tokenState.postValue(true)
    repository.getLocalUser()?.activeAccountId?.let {
        repository.getActiveUserAccountWithId(it)
    }?.let { activeUserAccount ->
        val brandId = activeUserAccount.brandId
        val businessId = activeUserAccount.businessId
        // Without both ids no validation request is sent.
        if (brandId == null || businessId == null) return@let null

        repository.getTokenForAutoPostValidation(activeUserAccount.id, businessId, brandId)
    }?.let { tokenState ->
        tokenState.success?.let {
            // The explicit this selects the view model's LiveData, because the lambda parameter
            // named tokenState shadows it.
            this.tokenState.postValue(false)
            tokenHelper.postValue(it)
        }
        tokenState.failure?.let {
            this.tokenState.postValue(false)
        }
    }
}

/** The check that [TokenViewModel.checkTokenValidity] launches. */
internal class `TokenViewModel$checkTokenValidity$1`(
    private val vm: TokenViewModel,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.runTokenValidityCheck()
}
