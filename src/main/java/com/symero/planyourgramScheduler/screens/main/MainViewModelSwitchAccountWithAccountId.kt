/*
 * Looks up the account with the given id across all workspaces and switches to its instagramId; a
 * missing match or a null instagramId does nothing.
 */
package com.symero.planyourgramScheduler.screens.main

internal suspend fun MainViewModel.runSwitchAccountWithAccountId(accountId: Int?) {
    val workspaces = dataSource.getWorkspaces()
    val account = workspaces.mapNotNull { it.accounts }.flatten().firstOrNull { it.id == accountId }
    account?.let {
        it.instagramId?.let { dataSource.switchUserAccount(it) }
    }
}
