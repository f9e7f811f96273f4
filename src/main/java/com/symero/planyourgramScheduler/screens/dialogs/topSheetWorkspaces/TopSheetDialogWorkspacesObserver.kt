/*
 * Passes each new list of workspace items to updateListWithDiff along with the dialog's adapter
 * and diffBuilder, with null as the last argument.
 */
package com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem
import adapterutils.updateListWithDiff

internal class TopSheetDialogWorkspacesObserver(
    private val dialog: TopSheetDialog
) : Function1<List<DelegateItem>, Unit> {
    override fun invoke(items: List<DelegateItem>) {
        updateListWithDiff(dialog.workspaceAdapter, items, dialog.diffBuilder, null)
    }
}
