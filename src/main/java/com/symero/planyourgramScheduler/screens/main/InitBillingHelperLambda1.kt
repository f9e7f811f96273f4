/*
 * Returns a billing callback that validates the last bought purchase for the given business id,
 * and only while isFirstResume is false. It sets that flag first and ignores its Boolean argument.
 */
package com.symero.planyourgramScheduler.screens.main

import com.android.billingclient.api.PurchaseHistoryRecord

typealias InitBillingHelperLambda1 = (Boolean, PurchaseHistoryRecord) -> Unit

fun initBillingHelperLambda1(
    activity: MainActivity,
    ownerBusinessId: Int
): InitBillingHelperLambda1 =
    { _, record ->
        if (!activity.isFirstResume) {
            activity.isFirstResume = true
            activity.mainViewModel.validateLastBoughtPurchase(
                record,
                ownerBusinessId
            )
        }
    }
