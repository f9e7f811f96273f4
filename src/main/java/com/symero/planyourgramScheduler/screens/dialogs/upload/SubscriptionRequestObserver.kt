/*
 * On each Unit event, asks the dialog to show its subscription dialog.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

internal class SubscriptionRequestObserver(
    private val dialog: UploadDialog,
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        dialog.showSubscriptionDialog()
    }
}
