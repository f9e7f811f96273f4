/*
 * When the flag is true, the user is told the account was removed. The app then signs out of the
 * Facebook login, clears the view model's session and leaves for the login screen.
 */
package com.symero.planyourgramScheduler.screens.main

import com.facebook.login.LoginManager
import com.symero.planyourgramScheduler.R
import kotlin.jvm.internal.Lambda

internal class MainActivityObserveLambda18(private val activity: MainActivity) :
    Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(element: Boolean) {
        if (element) {
            with(activity) {
                showToast(R.string.error_account_removed)
                LoginManager.getInstance().logOut()
                mainViewModel.logOut()
                // Navigation comes last, after both sign-outs have been called.
                navigateToLogin()
            }
        }
    }
}
