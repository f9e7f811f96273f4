/*
 * Handles the Facebook reconnect choice by role. Owners get a Facebook accounts dialog, and
 * dismissing that dialog closes the helper. Non-owners get a role toast, and the helper closes at
 * once.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug

import com.symero.planyourgramScheduler.screens.dialogs.connectFacebookPage.FacebookAccountsDialog
import com.symero.planyourgramScheduler.utils.showInvalidRoleToast

class FacebookReconnectAccountAction(
    private val userData: UserData,
    private val helper: TokenDebugActivityHelper
) : () -> Unit {
    override fun invoke() {
        if (userData.isOwner) {
            // A null brand id is passed to the dialog as 0.
            val dialog = FacebookAccountsDialog.newFacebookAccountsDialog(
                userData.businessId,
                userData.brandId ?: 0,
                "reconnect-modal",
                true
            )
            dialog.onDismissCallback = {
                helper.finish()
            }
            dialog.show(helper.supportFragmentManager, "")
        } else {
            helper.showInvalidRoleToast()
            helper.finish()
        }
    }
}
