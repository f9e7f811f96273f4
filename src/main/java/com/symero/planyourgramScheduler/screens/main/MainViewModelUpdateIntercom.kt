/*
 * Identifies the user with their subscription plan through IntercomUserTracker, passing false as
 * the third argument; unlike its neighbouring helpers, this one does not suspend.
 */
package com.symero.planyourgramScheduler.screens.main

import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlan
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.statistics.IntercomUserTracker

internal fun MainViewModel.runUpdateIntercom(user: User, subscriptionPlan: SubscriptionPlan) {
    IntercomUserTracker.identifyUser(user, subscriptionPlan, false)
}
