/*
 * Opens the notification centre screen, passing the received string and the activity as context to
 * NotificationCentreCompanion.newIntent.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher

import com.symero.planyourgramScheduler.screens.notifications.centre.NotificationCentreCompanion

/**
 * Functional object for lambda expression in [ShareCatcherActivity.initViews]
 */
internal class ShareCatcherActivityInitViewsLambda10(private val activity: ShareCatcherActivity) : Function1<String, Unit> {
    override fun invoke(it: String) {
        activity.startActivity(NotificationCentreCompanion.newIntent(activity, it))
    }
}
