/*
 * Handles the YouTube reconnect choice by role. Owners see an info dialog: its connect callback
 * starts the helper's YOUTUBE connect flow for the brand, and its close callback finishes the
 * helper. Non-owners get a role toast, and the helper closes.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug

import com.symero.planyourgramScheduler.screens.connectAccount.browser.youtube.ConnectYouTubeInfoDialog
import com.symero.planyourgramScheduler.utils.showInvalidRoleToast

class YouTubeReconnectAccountAction(
    private val userData: UserData,
    private val helper: TokenDebugActivityHelper
) : () -> Unit {
    override fun invoke() {
        if (userData.isOwner) {
            val dialog = ConnectYouTubeInfoDialog.newInstance("reconnect-modal")
            dialog.onConnectListener = {
                helper.launchReconnect(userData.brandId, "YOUTUBE")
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
