package com.symero.planyourgramScheduler.screens.main

import android.view.View
import com.userleap.UserLeap
// held back until the Mixpanel API (MixpanelHelper.getMixpanelInstance gives the helper, not the
// API) and facebook-login are in the build
// import com.facebook.login.LoginManager
// import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper

/**
 * Tracks the sign-out before clearing super properties and deleting the user, so the event still
 * carries the current identity.
 */
internal fun MainActivity.signOutAction(view: View) {
    // held back until the Mixpanel API and facebook-login are in the build
    // val mixpanel = MixpanelHelper.getMixpanelInstance(this)
    // mixpanel.track("Signed Out")
    // mixpanel.clearSuperProperties()
    // mixpanel.getPeople().deleteUser()
    UserLeap.logout()
    // LoginManager.getInstance().logOut()
    mainViewModel.logOut()
    navigateToLogin()
}
