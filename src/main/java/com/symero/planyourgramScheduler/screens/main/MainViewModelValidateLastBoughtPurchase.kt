/*
 * Re-validates the latest purchase only when the current subscription category is plann_default.
 * It then reads the current workspace's plan to choose which prompts to show. Free-trial plans are
 * split by the time left until trialEndsAt: expired, six or more whole days, or less than six.
 * Every other case, including a missing workspace or plan where subType is null, gets the plain
 * tooltip check followed by the subscription-limit check.
 */
package com.symero.planyourgramScheduler.screens.main

import billing.PurchaseUtils
import com.android.billingclient.api.PurchaseHistoryRecord
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt.getSubscriptionType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetSubscriptionCategoryKt.getSubscriptionCategory
import com.symero.planyourgramScheduler.utils.DateTimeUtils
import java.util.Calendar
import java.util.concurrent.TimeUnit

internal suspend fun MainViewModel.runValidateLastBoughtPurchase(
    purchase: PurchaseHistoryRecord?,
    ownerBusinessId: Int
) {
    isRefreshing = true
    val currentType = getSubscriptionCategory(subscriptionType)
    if (purchase != null && currentType == SubscriptionCategory.plann_default) {
        dataSource.validatePurchase(
            ownerBusinessId,
            PurchaseUtils.getPurchaseData(purchase),
            purchase.purchaseToken
        )
    }

    val workspace = dataSource.getCurrentWorkspace(ownerBusinessId)

    val subscriptionPlan = workspace?.business?.subscriptionPlan
    val subType = subscriptionPlan?.let { getSubscriptionType(it) }

    // Check if on Free Trial
    if (subType == SubscriptionType.plann_free_trial) {

        // Check how much time is left on trial
        val utcDate = DateTimeUtils.parseUtcDefault(subscriptionPlan!!.trialEndsAt)
        val current = Calendar.getInstance().timeInMillis
        val timeDiff = utcDate.time - current
        // Division truncates to whole days. With 6.5 days left, 561,600,000 / 86,400,000 = 6,
        // which shows the trial-detail tooltips; with 5.9 days left the result is 5.
        val daysDiff = (timeDiff / TimeUnit.DAYS.toMillis(1)).toInt()

        // Expiry is tested on raw milliseconds, not days. A trial with only hours left has
        // daysDiff 0 but is not expired, so it takes the plain tooltip branch.
        if (timeDiff < 0) {
            // Expired
            setIsTimeFliesShown(false)
            checkShouldShowTimeFliesDialog()

        } else if (daysDiff >= 6) {
            // Show Tooltips with Trial Details
            checkShouldShowTooltipsWithTrialDetails()
        } else {
            // Show Tooltips
            checkShouldShowTooltips()
        }
    } else {
        // Show Tooltips
        checkShouldShowTooltips()

        // Check Subscription Limits
        MainViewModel.checkSubscriptionLimits(this, workspace)
    }
}
