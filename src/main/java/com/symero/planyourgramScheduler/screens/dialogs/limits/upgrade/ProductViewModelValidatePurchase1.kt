package com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ProductViewModelValidatePurchase1(
    private val viewModel: UpgradeDialogViewModel,
    private val productId: String,
    private val purchaseToken: String
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        // Use the cached business id, otherwise look it up through the active account
        val businessId = viewModel.businessIdData.businessId ?: run {
            val user = viewModel.dataSource.getLocalUser() ?: return
            val accountId = user.activeAccountId ?: return
            val account = viewModel.dataSource.getActiveUserAccountWithId(accountId) ?: return
            account.businessId
        }
        // The busy flag brackets the suspend call, but an exception thrown by validateProduct
        // skips the reset to false.
        viewModel.data.value = true
        // The repository reads the local database, so the call runs off the main thread.
        val result = withContext(Dispatchers.IO) { viewModel.dataSource.validateProduct(businessId, productId, purchaseToken) }
        viewModel.data.value = false
        // Success and failure are checked independently, so a result carrying both emits the event
        // and the message.
        if (result.success != null) {
            viewModel.events.value = Unit
        }
        if (result.failure != null) {
            viewModel.state.value = "Restart app to get credits!"
        }
    }
}
