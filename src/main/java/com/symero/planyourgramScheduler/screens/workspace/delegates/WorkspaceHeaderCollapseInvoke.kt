/*
 * Suspend header click handler that picks a delegate call from the bound item's isExpanded flag.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates

import android.view.View

class WorkspaceHeaderCollapseInvoke(
    private val item: WorkspaceHeaderItem,
    private val delegate: WorkspaceHeaderAdapterDelegate
) {
    suspend operator fun invoke(view: View) {
        // The flag is read on each invoke: expanded calls onHeaderClick, otherwise onRenameClick,
        // both with businessId.
        if (item.isExpanded) {
            delegate.onHeaderClick(item.businessId)
        } else {
            delegate.onRenameClick(item.businessId)
        }
    }
}
