/*
 * Handles the LinkedIn reconnect choice by role. Owners get the LinkedIn connect dialog marked as
 * a reconnect, and dismissing it closes the helper. Non-owners get a role toast, and the helper
 * closes.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug

import com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin.ConnectLinkedinAccountDialog
import com.symero.planyourgramScheduler.utils.showInvalidRoleToast
import extensions.intOrZero

class LinkedinReconnectAccountAction(
    private val userData: UserData,
    private val helper: TokenDebugActivityHelper
) : () -> Unit {
    override fun invoke() {
        if (userData.isOwner) {
            val dialog = ConnectLinkedinAccountDialog.newConnectLinkedinAccountDialog(
                userData.businessId,
                userData.brandId.intOrZero(),
                "reconnect-modal"
            )
            // The flag is written into the dialog's existing arguments, so if the dialog has no
            // arguments bundle the flag is never set.
            dialog.arguments?.putBoolean("reconnect", true)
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
