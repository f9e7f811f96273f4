/*
 * Stores the loaded businesses and, when the team member id is also known, builds account items,
 * refreshes the adapter and applies the selected account.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher

import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts

/**
 * Functional object for lambda expression in [ShareCatcherActivity.provideViewModel]
 */
internal class ShareCatcherActivityProvideViewModelLambda3(private val activity: ShareCatcherActivity) : Function1<List<BusinessesWithAccounts>?, Unit> {
    override fun invoke(it: List<BusinessesWithAccounts>?) {
        // A null list is stored too, clearing earlier businesses.
        activity.businesses = it
        if (it  != null && activity.teamMemberId != null){
            activity.buildAccountItems()
            activity.updateAccountsAdapter()
            activity.onAccountSelected()
        }
    }
}
