/*
 * Starts the Facebook login activity from the token helper and leaves the helper open underneath.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug

import com.symero.planyourgramScheduler.utils.AppUtils

class MissingFacebookPermissionsLoginAction(
    private val helper: TokenDebugActivityHelper
) : () -> Unit {
    override fun invoke() {
        AppUtils.loginWithFacebookActivity(helper)
    }
}
