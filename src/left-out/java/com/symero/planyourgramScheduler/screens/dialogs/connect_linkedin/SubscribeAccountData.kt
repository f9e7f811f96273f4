package com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin

import androidx.lifecycle.asFlow
import com.symero.planyourgramScheduler.utils.FlowUtils
import items.ConnectAccount
import kotlinx.coroutines.Dispatchers

suspend fun ConnectLinkedinViewModelImpl.subscribeAccountData(businessId: Int) {
    FlowUtils.collect(
        FlowUtils.flowOn(
            FlowUtils.combine(
                dataSource.workspacesLive.asFlow(),
                pagesList,
                searchQuery
            ) { wk, pl, q ->
                val ids = wk.firstOrNull { it.business?.id == businessId }?.accounts
                    ?.filter { it.platform == "LINKEDIN_PAGES" || it.platform == "LINKEDIN_PERSONAL" }
                    ?.mapNotNull { it.instagramId } ?: emptyList()
                // connected LinkedIn accounts are matched by page id with an "L" prefix
                pages.postValue(pl.filter { it.name.contains(q, ignoreCase = true) }
                    .map { ConnectAccount(it.id, it.name, it.picture?:"", ids.contains("L${it.id}")) })
            },
            Dispatchers.Default
        )
    )
}
