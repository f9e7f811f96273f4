/*
 * When a post-schedule limit is emitted, shows the limit dialog with that limit and the current
 * subscription type.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.utils.MediaUtils

class ObserveSubscriptionLimitListener(private val activity: CreatePageActivity) :
    (Int) -> Unit {
    override fun invoke(limit: Int) {
        MediaUtils.showPostScheduleLimitDialog(
            activity,
            activity.viewModel.state.subscriptionType,
            limit,
            activity.supportFragmentManager
        )
    }
}
