/*
 * Asks the dialog's workspace view model to remove one account from one business; the call takes
 * the account id first, then the business id.
 */
package com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces

internal class DisconnectAccountAction(
    private val dialog: TopSheetDialog,
    private val businessId: Int,
    private val accountId: Int
) : Function0<Unit> {
    override fun invoke() {
        dialog.workspaceViewModel.apply {
            deleteAccountFromBusiness(
                accountId,
                businessId
            )
        }
    }
}
