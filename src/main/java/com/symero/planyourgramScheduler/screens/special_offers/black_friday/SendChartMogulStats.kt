/*
 * Uploads purchase statistics together with the stored local user on an IO coroutine. When no
 * local user is stored, nothing is sent.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday

import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.chart_mogul.PurchaseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun BlackFridayOfferViewModel.sendChartMogulStats(purchaseData: PurchaseData) {
    viewModelScope.launch(Dispatchers.IO) {
        val user = repository.getLocalUser() ?: return@launch
        repository.sendChartMogulStats(purchaseData, user)
    }
}
