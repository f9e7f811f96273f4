package com.symero.planyourgramScheduler.screens.accountSettings.pages.overview

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun SettingsOverviewViewModelImpl.getPassword() {
    val password = account.password
    nameStateLiveData.postValue(password.orEmpty())

    val user = dataSource.getLocalUser()
    // True when the user has no password set and none is stored locally
    val validPass = user?.noPassword ?: true && password.orEmpty().isEmpty()
    subscriptionStateLiveData.postValue(!validPass)
}

/** The password read that loadAccountData() launches. */
internal class `SettingsOverviewViewModelImpl$getPassword$1`(
    private val vm: SettingsOverviewViewModelImpl,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.getPassword()
}
