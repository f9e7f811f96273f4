package com.symero.planyourgramScheduler.screens.plans

import billing.PurchaseUtils
import com.android.billingclient.api.Purchase
import com.symero.planyourgramScheduler.data.model.chart_mogul.PurchaseData
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt
// held back until Intercom is initialised (Intercom.initialize needs the app's keys, in no file; its client throws, and this runs on every purchase reported, before validation)
// import com.symero.planyourgramScheduler.statistics.IntercomUserTracker
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper

// region Coroutine Init Methods
internal suspend fun PlansActivity.savePurchase(purchase: Purchase) {
    // Kept on the activity so a later restore can reuse this purchase's product and token.
    pendingRestoreEmail = PurchaseUtils.getSubscriptionId(purchase)
    pendingRestoreCode = purchase.purchaseToken

    // Validation is requested only once an account is loaded, and always with verified set to
    // false.
    userAccount?.let { account ->
        viewModel.validatePurchase(
            account.businessId,
            PurchaseUtils.getSubscriptionId(purchase),
            purchase.purchaseToken,
            false
        )
    }
    // Intercom identification, trial tracking and ChartMogul stats all need both a user and a
    // current plan; if either is missing, all three are skipped.
    user?.let { currentUser ->
        subscriptionPlan?.let { plan ->
            // held back until Intercom is initialised (Intercom.initialize needs the app's keys, in no file; its client throws, and this runs on every purchase reported, before validation)
            // IntercomUserTracker.identifyUser(currentUser, plan, true)

            if(isAfterTrial) {
                MixpanelHelper.trackTrialPlanSelected(
                    context = applicationContext,
                    planName = SubscriptionPlanKt.getPlanName(plan)
                )
            }

            PurchaseData(
                productId = PurchaseUtils.getSubscriptionId(purchase),
                purchaseToken = purchase.purchaseToken
            ).also { data ->
                viewModel.sendChartMogulStats(data, currentUser)
            }
        }
    }

    // Sent for every purchase, even when the user or plan is missing.
    MixpanelHelper.trackPlanPurchased(this, "pricing page", PurchaseUtils.getSubscriptionId(purchase), hasPendingAction)

    // held back until MixpanelHelper.trackPurchaseAccount (in no file) is in the build
    // MixpanelHelper.trackPurchaseAccount(this, purchase.getAccountEmail())
}
// endregion
