/*
 * Sends a non-null purchase record's data and token to dataSource.validateProduct for the given
 * owner business; a null record does nothing.
 */
package com.symero.planyourgramScheduler.screens.main

import billing.PurchaseUtils
import com.android.billingclient.api.PurchaseHistoryRecord

internal suspend fun MainViewModel.runValidateLastBoughtProductPurchase(
    purchase: PurchaseHistoryRecord?,
    ownerBusinessId: Int
) {
    purchase?.let {
        dataSource.validateProduct(
            ownerBusinessId,
            PurchaseUtils.getPurchaseData(it),
            it.purchaseToken
        )
    }
}
