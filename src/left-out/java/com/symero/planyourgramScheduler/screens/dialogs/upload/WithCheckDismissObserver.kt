/*
 * On each Unit event, passes a StartUploadServiceAction to withCheck, then dismisses the dialog.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

import com.symero.planyourgramScheduler.data.exception.withCheck

internal class WithCheckDismissObserver(
    private val dialog: UploadDialog,
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        withCheck(StartUploadServiceAction(dialog))
        dialog.dismiss()
    }
}
