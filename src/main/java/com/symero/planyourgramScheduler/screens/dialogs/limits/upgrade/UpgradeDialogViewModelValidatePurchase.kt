package com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Sends a bought product's receipt for validation; the outcome arrives through events and state. */
fun UpgradeDialogViewModel.validatePurchase(productId: String, purchaseToken: String) {
    viewModelScope.launch { ProductViewModelValidatePurchase1(this@validatePurchase, productId, purchaseToken)() }
}
