/*
 * Resolves the local user's active account and caches its business id on the view model; a missing
 * user, account id or account leaves it unchanged.
 */
package com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade

internal class ProductViewModelGetUserData1(private val viewModel: UpgradeDialogViewModel) : suspend () -> Unit {

    override suspend operator fun invoke() {
        val user = viewModel.dataSource.getLocalUser() ?: return
        val accountId = user.activeAccountId ?: return
        val account = viewModel.dataSource.getActiveUserAccountWithId(accountId) ?: return
        viewModel.businessIdData = UpgradeBusinessIdHolder(account.businessId)
    }
}
