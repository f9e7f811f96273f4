/*
 * Reacts to a workspace list by finding the plan of the business that matches the current account.
 * When a plan was already known and the new one differs in billing period or plan name, it reports
 * the change to analytics. It then stores the new plan and rebuilds the plan items. A null or
 * empty list changes nothing.
 */
package com.symero.planyourgramScheduler.screens.plans

import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt
import com.symero.planyourgramScheduler.statistics.MessagingAnalyticsHelper
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper

internal class PlansActivityObserveWorkspace(
    private val activity: PlansActivity
) : (List<BusinessesWithAccounts>?) -> Unit {
    override fun invoke(newWorkspaces: List<BusinessesWithAccounts>?) {
        if (!newWorkspaces.isNullOrEmpty()) {
            // check if subscription has changed
            val currentSubscription =
                newWorkspaces.find { it.business?.id == activity.userAccount?.businessId }?.business?.subscriptionPlan

            // The first plan to arrive is never counted as a change. If no business matches, the
            // new plan is null, so any stored plan makes this true.
            val hasSubscriptionChanged = activity.subscriptionPlan != null
                && (currentSubscription?.isMonthly() != activity.subscriptionPlan?.isMonthly()
                || currentSubscription?.let(SubscriptionPlanKt::getPlanName) != activity.subscriptionPlan?.let(SubscriptionPlanKt::getPlanName))

            if (hasSubscriptionChanged) {
                activity.subscriptionPlan?.also {
                    // A change to a null plan is not tracked, but it is still stored below.
                    currentSubscription?.run {
                        MixpanelHelper.trackPlanChange(
                            context = activity.applicationContext,
                            prevPlan = it,
                            newPlan = currentSubscription
                        )

                        MessagingAnalyticsHelper.trackUserLeapAction("Subscription Started", activity)
                    }
                }
            }

            activity.subscriptionPlan = currentSubscription
            activity.buildPlanItems()
        }
    }
}
