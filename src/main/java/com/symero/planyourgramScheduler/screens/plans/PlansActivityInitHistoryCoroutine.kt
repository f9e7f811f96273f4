/*
 * Copies the last purchase history record's purchase data and token onto the plans activity,
 * setting both to null when no record exists.
 */
package com.symero.planyourgramScheduler.screens.plans

import billing.PurchaseUtils
import com.android.billingclient.api.PurchaseHistoryRecord

internal suspend fun PlansActivity.applyLastBought(
    lastBought: PurchaseHistoryRecord?
) {
    pendingRestoreEmail = lastBought?.let(PurchaseUtils::getPurchaseData)
    pendingRestoreCode = lastBought?.purchaseToken
}
