package com.symero.planyourgramScheduler.screens.accountSettings

import androidx.compose.ui.platform.k3_2
import androidx.lifecycle.asFlow
import com.symero.planyourgramScheduler.utils.withDispatcher
import kotlinx.coroutines.l0

// Collects the active user/account/business/brand data on the given dispatcher.
private suspend fun SettingsViewModelImpl.subscribeActiveAccountData() =
    repository.getUserWithAccountWithBusinessWithBrandLiveData()
        .asFlow()
        .withDispatcher(l0.c)
        .collect(k3_2(this, 8))
