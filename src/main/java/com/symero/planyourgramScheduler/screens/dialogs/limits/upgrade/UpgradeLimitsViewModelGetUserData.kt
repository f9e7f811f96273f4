package com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Loads, off the main thread, the plans and the ownership of the workspace the dialog is about. */
fun UpgradeLimitsViewModel.getUserData(businessId: Int) {
    viewModelScope.launch(Dispatchers.IO) { UpgradeViewModelGetUserData1(this@getUserData, businessId)() }
}


/** Sends a bought plan's receipt for validation; a validated plan publishes [UpgradeLimitsViewModel.eventsPublic]. */
fun UpgradeLimitsViewModel.validatePurchase(subscriptionId: String, purchaseToken: String) {
    viewModelScope.launch { UpgradeViewModelValidatePurchase1(this@validatePurchase, subscriptionId, purchaseToken)() }
}

/** Reports a bought plan to the subscription statistics, off the main thread. */
fun UpgradeLimitsViewModel.sendChartMogulStats(subscriptionId: String, purchaseToken: String) {
    viewModelScope.launch(Dispatchers.IO) { UpgradeViewModelSendChartMogulStats1(this@sendChartMogulStats, subscriptionId, purchaseToken)() }
}
