/*
 * Handles the Instagram reconnect choice by role and account type. The role check reads account,
 * while the account-type check reads userData, so the two checks can come from different objects.
 * Owners of a business_fb account get a business accounts dialog, and dismissing it finishes the
 * helper. Other owners go straight to the helper's IG_BUSINESS connect flow with account's brand
 * id. Both owner branches track the connect start first. Non-owners get a role toast, and the
 * helper closes.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug

import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.BusinessAccountsDialog
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.BusinessIGReconnectType
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.showInvalidRoleToast

class InstagramReconnectAccountAction(
    private val account: UserData,
    private val userData: UserData,
    private val helper: TokenDebugActivityHelper
) : () -> Unit {
    override fun invoke() {
        if (account.isOwner) {
            if (userData.igAccountType == IgAccountType.business_fb) {
                MixpanelHelper.trackSocialConnectStarted(helper, "reconnect-modal")
                val dialog = BusinessAccountsDialog.newInstance(
                    account.businessId,
                    account.brandId ?: 0,
                    "reconnect-modal",
                    BusinessIGReconnectType.IG_BUSINESS_FB
                )
                dialog.onDismissCallback = {
                    helper.finish()
                }
                dialog.show(helper.supportFragmentManager, "")
            } else {
                MixpanelHelper.trackSocialConnectStarted(helper, "reconnect-modal")
                helper.launchReconnect(account.brandId, "IG_BUSINESS")
            }
        } else {
            helper.showInvalidRoleToast()
            helper.finish()
        }
    }
}
