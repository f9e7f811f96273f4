/*
 * Reacts to the active account: a null account leads to the login screen, and in every case the
 * account's platform is copied to sharedText and the accounts adapter is refreshed.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher

import android.content.Intent
import android.widget.Toast
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.screens.dashboard.LoginDashboardActivity

/**
 * Functional object for lambda expression in [ShareCatcherActivity.provideViewModel]
 */
internal class ShareCatcherActivityProvideViewModelLambda2(private val activity: ShareCatcherActivity) : Function1<UserAccount?, Unit> {
    override fun invoke(account: UserAccount?) {
        // There is no return here, so the lines below still run and set sharedText to null.
        if (account == null) {
            Toast.makeText(activity, R.string.activity_share_catcher_authorization_error, Toast.LENGTH_SHORT).show()
            activity.startActivity(
                Intent(activity, LoginDashboardActivity::class.java)
            )
            activity.finish()
        }

        activity.sharedText = account?.platform
        activity.updateAccountsAdapter()
    }
}
