/*
 * Shows the dialog's included layout when invoked with true and sets it to GONE, taking no space,
 * when invoked with false.
 */
package com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces

import android.view.View

internal class TopSheetDialogVisibilityObserver(
    private val dialog: TopSheetDialog
) : Function1<Boolean, Unit> {
    override fun invoke(isVisible: Boolean) {
        dialog.binding.includedLayout.root.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }
}
