/*
 * Shows each message it receives as a toast, using the dialog's context at the time of the call.
 */
package com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces

import toast.ToastUtils

internal class TopSheetDialogToastObserver(
    private val dialog: TopSheetDialog
) : Function1<String, Unit> {
    override fun invoke(message: String) {
        ToastUtils.showToast(dialog.requireContext(), message)
    }
}
