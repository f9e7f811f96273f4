/*
 * Callback for the signed-in user: stores it on the activity and refreshes period limits; a null
 * user passes null for the user and active account ids.
 */
package com.symero.planyourgramScheduler.screens.plans

import com.symero.planyourgramScheduler.data.model.user.User

internal class PlansActivityObserveViewModel3(
    private val activity: PlansActivity
) : (User?) -> Unit {
    override fun invoke(authUser: User?) {
        activity.user = authUser
        activity.updatePeriodLimits(
            userId = authUser?.id,
            activeAccountId = authUser?.activeAccountId,
            businessId = activity.userAccount?.businessId
        )
    }
}
