/*
 * Recovers missing Instagram permissions according to account type. A business_fb account goes
 * through Facebook login, and any other type goes through the helper's IG_BUSINESS connect flow
 * for the brand. No role check is made here.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug

import com.symero.planyourgramScheduler.utils.AppUtils

class MissingInstagramPermissionsLoginAction(
    private val userData: UserData,
    private val helper: TokenDebugActivityHelper
) : () -> Unit {
    override fun invoke() {
        if (userData.igAccountType == IgAccountType.business_fb) {
            AppUtils.loginWithFacebookActivity(helper)
        } else {
            helper.launchReconnect(userData.brandId, "IG_BUSINESS")
        }
    }
}
