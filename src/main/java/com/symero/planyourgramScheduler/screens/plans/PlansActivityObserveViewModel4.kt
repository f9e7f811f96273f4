/*
 * Callback for the current account: stores it, refreshes period limits from it and the stored
 * user, then subscribes again to the view model's workspace list.
 */
package com.symero.planyourgramScheduler.screens.plans

import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts
import com.symero.planyourgramScheduler.data.model.user.UserAccount

internal class PlansActivityObserveViewModel4(
    private val activity: PlansActivity
) : (UserAccount?) -> Unit {
    override fun invoke(authAccount: UserAccount?) {
        activity.userAccount = authAccount
        activity.updatePeriodLimits(
            userId = activity.user?.id,
            activeAccountId = authAccount?.id,
            businessId = authAccount?.businessId
        )
        // Each account change would otherwise add another workspace observer; removeObservers
        // drops every workspace observer owned by this activity.
        activity.viewModel.workspaces.removeObservers(activity)
        @Suppress("UNCHECKED_CAST")
        activity.viewModel.workspaces.observe(activity) { PlansActivityObserveWorkspace(activity)(it as List<BusinessesWithAccounts>?) }
    }
}
