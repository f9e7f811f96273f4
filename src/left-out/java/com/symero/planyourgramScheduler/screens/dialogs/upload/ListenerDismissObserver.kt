/*
 * On each Unit event, tells the dialog's optional listener it closed, then dismisses the dialog.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

internal class ListenerDismissObserver(
    private val dialog: UploadDialog,
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        dialog.listener?.onDialogClosed()
        dialog.dismiss()
    }
}
