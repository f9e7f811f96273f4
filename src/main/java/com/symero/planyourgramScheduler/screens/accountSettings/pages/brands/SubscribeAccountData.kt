package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

import androidx.lifecycle.asFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

// Collects the active user/account/business/brand data on the given dispatcher.
private suspend fun SettingsBrandViewModel.subscribeAccountData() =
    repository.getUserWithAccountWithBusinessWithBrandLiveData()
        .asFlow()
        .flowOn(Dispatchers.IO)
        // The collector's body (k3_2 kind 9) stands in no file: the collection runs, its values are dropped.
        .collect { }

/** The account data subscription that the constructor launches. */
internal class `SettingsBrandViewModel$subscribeAccountData$1`(
    private val vm: SettingsBrandViewModel,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.subscribeAccountData()
}
