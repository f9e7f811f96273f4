/*
 * Returns a billing callback that validates the last bought product purchase for the given
 * business id. It runs only while isOffline is false, sets that flag first, and ignores its
 * Boolean argument.
 */
package com.symero.planyourgramScheduler.screens.main

import com.android.billingclient.api.PurchaseHistoryRecord

typealias InitBillingHelperLambda3 = (Boolean, PurchaseHistoryRecord) -> Unit

fun initBillingHelperLambda3(
    activity: MainActivity,
    ownerBusinessId: Int
): InitBillingHelperLambda3 =
    { _, record ->
        if (!activity.isOffline) {
            activity.isOffline = true
            activity.mainViewModel.validateLastBoughtProductPurchase(
                record,
                ownerBusinessId
            )
        }
    }
