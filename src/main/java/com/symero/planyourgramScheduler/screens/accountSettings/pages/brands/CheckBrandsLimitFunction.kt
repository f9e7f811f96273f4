package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

import com.symero.planyourgramScheduler.screens.connectAccount.ConnectAccountHandler

/**
* Function reference to [ConnectAccountHandler.checkBrandsLimit], used by the workspace adapter.
*/
internal class CheckBrandsLimitFunction(private val handler: ConnectAccountHandler) : (Int) -> Unit {
    /**
     * Forwards the id unchanged, so the adapter can hold this callback rather than the handler
     * itself.
     */
    override fun invoke(id: Int) {
        handler.checkBrandsLimit(id)
    }
}
