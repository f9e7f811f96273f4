/*
 * Signs the user out of Mixpanel, UserLeap, Facebook login and the app's own session, then shows
 * the login screen.
 */
package com.symero.planyourgramScheduler.screens.main

import android.view.View
import com.userleap.UserLeap
import com.facebook.login.LoginManager
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper

internal fun MainActivity.signOutAction(view: View) {
    // The helper's Mixpanel API (none while no project token is set).
    val mixpanel = MixpanelHelper.getMixpanelInstance(this).mixpanel
    // Tracked before clearing properties and deleting the profile, so the event still carries
    // them.
    mixpanel?.track("Signed Out")
    mixpanel?.clearSuperProperties()
    mixpanel?.getPeople()?.deleteUser()
    UserLeap.logout()
    LoginManager.getInstance().logOut()
    mainViewModel.logOut()
    navigateToLogin()
}
