/*
 * Holds a business id and account id and, when invoked, asks the activity's workspaces view model
 * to disconnect that account.
 */
package com.symero.planyourgramScheduler.screens.main

private class DisconnectAccountAction(
    private val activity: MainActivity,
    private val businessId: Int,
    private val accountId: Int
) : () -> Unit {
    override fun invoke() {
        activity.workspacesViewModel.disconnectAccount(businessId, accountId)
    }
}
