/*
 * For owners, stores the brand id and the personal-reconnect-prompt source on the helper's shared
 * connect view model, then launches the IG_BUSINESS connect flow directly. Non-owners only get a
 * role toast, and the helper stays open.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug

import com.symero.planyourgramScheduler.screens.connectAccount.ConnectAccountResultContract
import com.symero.planyourgramScheduler.utils.showInvalidRoleToast

class PersonalIgReconnectPromptAction(
    private val userData: UserData,
    private val helper: TokenDebugActivityHelper
) : () -> Unit {
    override fun invoke() {
        if (userData.isOwner) {
            helper.connectAccountViewModel.brandId = userData.brandId
            helper.connectAccountViewModel.source = "personal-reconnect-prompt"
            helper.reconnectLauncher.launch(ConnectAccountResultContract.createInput("IG_BUSINESS"))
        } else
            helper.showInvalidRoleToast()
    }
}
