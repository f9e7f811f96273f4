package com.symero.planyourgramScheduler.screens.plans

import billing.getAccountEmail
import com.android.billingclient.api.Purchase
import com.symero.planyourgramScheduler.data.model.chart_mogul.PurchaseData
import com.symero.planyourgramScheduler.data.model.user.getPlanName
import com.symero.planyourgramScheduler.statistics.IntercomUserTracker
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper

// region Coroutine Init Methods
internal suspend fun PlansActivity.savePurchase(purchase: Purchase) {
    // Kept on the activity so a later restore can reuse this purchase's email and token.
    pendingRestoreEmail = purchase.getAccountEmail()
    pendingRestoreCode = purchase.purchaseToken

    // Validation is requested only once an account is loaded, and always with verified set to
    // false.
    userAccount?.let { account ->
        viewModel.validatePurchase(
            businessId = account.businessId,
            email = purchase.getAccountEmail(),
            code = purchase.purchaseToken,
            verified = false
        )
    }
    // Intercom identification, trial tracking and ChartMogul stats all need both a user and a
    // current plan; if either is missing, all three are skipped.
    user?.let { currentUser ->
        subscriptionPlan?.let { plan ->
            IntercomUserTracker.identifyUser(currentUser, plan, true)

            if(isAfterTrial) {
                MixpanelHelper.trackTrialPlanSelected(
                    context = applicationContext,
                    planName = plan.getPlanName()
                )
            }

            PurchaseData(
                email = purchase.getAccountEmail(),
                code = purchase.purchaseToken
            ).also { data ->
                viewModel.sendChartMogulStats(purchaseData = data, user = currentUser)
            }
        }
    }

    // Sent for every purchase, even when the user or plan is missing.
    MixpanelHelper.trackPlanPurchased(
        context = this,
        source = "pricing page",
        account = purchase.getAccountEmail(),
        isTrial = hasPendingAction
    )

    MixpanelHelper.trackPurchaseAccount(this, purchase.getAccountEmail())
}
// endregion
