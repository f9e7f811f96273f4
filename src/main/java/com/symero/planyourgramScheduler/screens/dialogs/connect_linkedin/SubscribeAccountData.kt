package com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin

import androidx.lifecycle.asFlow
import items.ConnectAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
// The view model's own subscribeAccountData launches this coroutine; the alias reaches the body below.
import com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin.subscribeAccountData as runSubscribeAccountData

suspend fun ConnectLinkedinViewModelImpl.subscribeAccountData(businessId: Int) {
    combine(
        repository.getWorkspacesLive().asFlow(),
        pagesFlow,
        statusFlow
    ) { wk, pl, q ->
        val ids = wk.firstOrNull { it.business?.id == businessId }?.accounts
            ?.filter { it.platform == "LINKEDIN_PAGES" || it.platform == "LINKEDIN_PERSONAL" }
            ?.mapNotNull { it.instagramId } ?: emptyList()
        // connected LinkedIn accounts are matched by page id with an "L" prefix
        pages.postValue(pl.filter { it.name.contains(q, ignoreCase = true) }
            .map { ConnectAccount(it.id, it.name, it.picture?:"", ids.contains("L${it.id}")) })
    }.flowOn(Dispatchers.Default)
        .collect()
}

/** The coroutine that subscribeAccountData launches; the trailing continuation is the launch's own. */
internal class `ConnectLinkedinViewModelImpl$subscribeAccountData$1`(
    private val vm: ConnectLinkedinViewModelImpl,
    private val businessId: Int,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.runSubscribeAccountData(businessId)
}
