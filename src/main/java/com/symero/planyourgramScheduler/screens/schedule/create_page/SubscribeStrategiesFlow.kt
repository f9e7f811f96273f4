package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.lifecycle.asFlow

/**
 * The account's published strategies (not its templates), for the composer's strategy dropdown.
 */
internal suspend fun CreatePageViewModel.subscribeStrategiesFlow(accountId: Int) {
    val strategiesFlow = dataSource.getStrategiesLiveWithAccount(accountId)?.asFlow() ?: return

    // Only entries whose isTemplate is 0 reach publishedLive, so templates never appear in the
    // list.
    strategiesFlow.collect { allStrategies ->
        publishedLive.postValue(allStrategies.orEmpty().filter { it.isTemplate == 0 })
    }
}
