/*
 * Suspend click handler that forwards the bound footer item's businessId to the delegate's
 * onFooterClick and needs a coroutine to run.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates

import android.view.View

class WorkspaceFooterClickInvoke(
    private val delegate: WorkspaceFooterAdapterDelegate,
    private val item: WorkspaceFooterItem
) {
    suspend operator fun invoke(it: View) {
        delegate.onFooterClick(item.businessId)
    }
}
