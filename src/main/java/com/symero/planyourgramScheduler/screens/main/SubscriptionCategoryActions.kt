package com.symero.planyourgramScheduler.screens.main

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetSubscriptionCategoryKt
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory
import com.symero.planyourgramScheduler.screens.plans.PlansActivity
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.FlowUtils

/**
 * Opens the upgrade of the active workspace's plan, [source] naming the row that asked: the plans
 * for a planning plan. A Linktree plan's upgrade waits for its opener, in no file.
 */
fun MainActivity.Companion.handleSubscriptionCategory(activity: MainActivity, source: String) {
    when (GetSubscriptionCategoryKt.getSubscriptionCategory(activity.mainViewModel.subscriptionType)) {
        SubscriptionCategory.plann_default -> {
            MixpanelHelper.track(activity, "Upgrade Clicked") { put("Source", source) }
            PlansActivity.start(activity)
        }
        else -> Unit
    }
}

/** Runs [action] while the device is online; offline it says so instead. */
fun MainActivity.Companion.runIfOnlineOrPrompt(activity: MainActivity, action: () -> Unit) {
    if (FlowUtils.isOnline(activity)) action() else FlowUtils.showNoNetworkMessage(activity)
}
