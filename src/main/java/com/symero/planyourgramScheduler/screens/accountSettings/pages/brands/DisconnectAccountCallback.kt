/*
 * Removes one account from one business through the workspace view model, which takes the account
 * id first and the business id second.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

internal class DisconnectAccountCallback(
    private val fragment: SettingsBrandsFragment,
    private val businessId: Int,
    private val accountId: Int,
) : () -> Unit {

    override fun invoke() {
        fragment.workspaceViewModel.deleteAccountFromBusiness(accountId, businessId)
    }

}
