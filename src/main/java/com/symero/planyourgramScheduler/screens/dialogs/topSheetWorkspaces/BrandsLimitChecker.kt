/*
 * Wraps the handler's checkBrandsLimit as an (Int) -> Unit callback, forwarding each business id
 * unchanged.
 */
package com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces

import com.symero.planyourgramScheduler.screens.connectAccount.ConnectAccountHandler

class BrandsLimitChecker(private val receiver: ConnectAccountHandler): (Int) -> Unit {
    override fun invoke(businessId: Int) {
        with(receiver) {
            checkBrandsLimit(businessId)
        }
    }
}
