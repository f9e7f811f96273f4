/*
 * Suspend click handler that passes only the bound item's accountId to the delegate's scope call,
 * so it needs a coroutine.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates

import android.view.View

class AccountScopeInvoke(
    private val delegate: AccountAdapterDelegate,
    private val item: AccountItem
) {
    suspend operator fun invoke(it: View) {
        delegate.scope(item.accountId)
    }
}
