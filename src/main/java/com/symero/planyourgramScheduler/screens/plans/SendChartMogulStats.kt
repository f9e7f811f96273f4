package com.symero.planyourgramScheduler.screens.plans

import com.symero.planyourgramScheduler.data.model.chart_mogul.PurchaseData
import com.symero.planyourgramScheduler.data.model.user.User
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
// The view model's own sendChartMogulStats(PurchaseData, User) launches this coroutine; the alias reaches the extension below.
import com.symero.planyourgramScheduler.screens.plans.sendChartMogulStats as sendChartMogulStatsOf

/**
 * Sends the purchase data for ChartMogul stats through the repository.
 */
internal suspend fun PlansActivityViewModelImpl.sendChartMogulStats(
    data: PurchaseData,
    user: User
) {
    // The user is passed along with the purchase data so the repository can tie the stats to that
    // user.
    repository.sendChartMogulStats(data, user)
}

/** The coroutine that sendChartMogulStats(PurchaseData, User) launches. */
internal class `PlansActivityViewModelImpl$sendChartMogulStats$1`(
    private val vm: PlansActivityViewModelImpl,
    private val data: PurchaseData,
    private val user: User,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.sendChartMogulStatsOf(data, user)
}
