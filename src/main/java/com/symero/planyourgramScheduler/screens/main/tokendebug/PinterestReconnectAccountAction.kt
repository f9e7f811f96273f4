/*
 * Handles the Pinterest reconnect choice by role. Owners see an info dialog: its connect callback
 * starts the helper's PINTEREST connect flow, and its close callback finishes the helper.
 * Non-owners get a role toast, and the helper closes.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug

import com.symero.planyourgramScheduler.screens.connectAccount.browser.pinterest.ConnectPinterestInfoDialog
import com.symero.planyourgramScheduler.utils.showInvalidRoleToast

class PinterestReconnectAccountAction(
    private val account: UserData,
    private val helper: TokenDebugActivityHelper
) : () -> Unit {
    override fun invoke() {
        if (account.isOwner) {
            val dialog = ConnectPinterestInfoDialog.newInstance("reconnect-modal")
            dialog.onConnectListener = {
                helper.launchReconnect(account.brandId, "PINTEREST")
            }
            dialog.onCloseListener = {
                helper.finish()
            }
            dialog.show(helper.supportFragmentManager, "")
        } else {
            helper.showInvalidRoleToast()
            helper.finish()
        }
    }
}
