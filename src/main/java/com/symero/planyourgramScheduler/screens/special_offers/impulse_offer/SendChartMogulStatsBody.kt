/*
 * Reports the purchase to ChartMogul stats through the repository, doing nothing when no local
 * user is stored.
 */
package com.symero.planyourgramScheduler.screens.special_offers.impulse_offer

import com.symero.planyourgramScheduler.data.model.chart_mogul.PurchaseData

internal suspend inline fun ImpulseOfferViewModel.sendChartMogulStatsBody(purchaseData: PurchaseData) {
    val localUser = repository.getLocalUser() ?: return
    repository.sendChartMogulStats(purchaseData, localUser)
}
