/*
 * Sends the purchased subscription id and token, with the user from the view model's view data, to
 * sendChartMogulStats; nothing is sent while that user is null.
 */
package com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade

import com.symero.planyourgramScheduler.data.model.chart_mogul.PurchaseData

internal class UpgradeViewModelSendChartMogulStats1(
    private val viewModel: UpgradeLimitsViewModel,
    private val subscriptionId: String,
    private val purchaseToken: String
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        val user = viewModel.viewData.user ?: return
        viewModel.dataSource.sendChartMogulStats(
            data = PurchaseData(
                productId = subscriptionId,
                purchaseToken = purchaseToken
            ),
            user = user
        )
    }
}
