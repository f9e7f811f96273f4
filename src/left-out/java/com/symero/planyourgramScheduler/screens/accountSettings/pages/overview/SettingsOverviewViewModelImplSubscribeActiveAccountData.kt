package com.symero.planyourgramScheduler.screens.accountSettings.pages.overview

import androidx.compose.ui.platform.k3_2
import androidx.lifecycle.asFlow
import com.symero.planyourgramScheduler.utils.flowOn
import kotlinx.coroutines.l0

internal suspend fun SettingsOverviewViewModelImpl.subscribeActiveAccountData() {
    dataSource.getUserWithAccountWithBusinessWithBrandLiveData()
        .asFlow()
        .flowOn(l0.c)
        .collect(k3_2(this, 10))
}
