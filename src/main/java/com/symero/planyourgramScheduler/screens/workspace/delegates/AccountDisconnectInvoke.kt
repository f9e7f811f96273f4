/*
 * Suspend click handler that passes the bound item's accountId and businessId to the delegate's
 * onDisconnect, so it must run in a coroutine.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates

import android.view.View

class AccountDisconnectInvoke(
    private val delegate: AccountAdapterDelegate,
    private val item: AccountItem
) {
    suspend operator fun invoke(it: View) {
        delegate.onDisconnect(item.accountId, item.businessId)
    }
}
