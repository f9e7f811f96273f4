package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.lifecycle.asFlow
import com.symero.planyourgramScheduler.utils.FlowUtils

/**
 * A null accountId is passed straight to the data source query.
 */
private suspend fun CreatePageViewModel.subscribeStrategiesFlow(accountId: Int?) {
    val strategiesFlow = dataSource.getStrategiesLiveWithAccount(accountId).asFlow()

    // Only entries whose isTemplate is 0 reach publishedLive, so templates never appear in the
    // list.
    FlowUtils.collectFlow(strategiesFlow) { allStrategies ->
        publishedLive.value = allStrategies.filter { it.isTemplate == 0 }
    }
}
