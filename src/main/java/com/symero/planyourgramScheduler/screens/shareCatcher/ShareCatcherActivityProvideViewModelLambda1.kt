/*
 * Reacts to the current user: records the team member id, builds account items when businesses are
 * already loaded, and sends the user to login when no active account is set.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher

import android.content.Intent
import android.widget.Toast
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.screens.dashboard.LoginDashboardActivity

/**
 * Functional object for lambda expression in [ShareCatcherActivity.provideViewModel]
 */
internal class ShareCatcherActivityProvideViewModelLambda1(private val activity: ShareCatcherActivity) : Function1<User?, Unit> {
    override fun invoke(user: User?) {
        activity.teamMemberId = user?.id

        // Pairs with ProvideViewModelLambda3, which builds from businesses only when teamMemberId
        // is set, so whichever value arrives second triggers the build.
        if (user?.id != null){
            if (activity.businesses  != null) {
                activity.buildAccountItems()
                activity.updateAccountsAdapter()
                activity.onAccountSelected()
            }
        }

        // A null user also passes this check.
        if (user?.activeAccountId == null) {
            Toast.makeText(activity, R.string.activity_share_catcher_authorization_error, Toast.LENGTH_SHORT).show()
            activity.startActivity(
                Intent(activity, LoginDashboardActivity::class.java)
            )
            activity.finish()
        }
    }
}
