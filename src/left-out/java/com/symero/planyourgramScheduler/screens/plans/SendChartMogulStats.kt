package com.symero.planyourgramScheduler.screens.plans

import com.symero.planyourgramScheduler.data.model.chart_mogul.PurchaseData
import com.symero.planyourgramScheduler.data.model.user.User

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
