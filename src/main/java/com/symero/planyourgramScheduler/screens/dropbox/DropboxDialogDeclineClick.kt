/*
 * Runs the dialog's decline callback when one is set, then dismisses the dialog either way.
 */
package com.symero.planyourgramScheduler.screens.dropbox

import android.view.View

internal class DropboxDialogDeclineClick(private val dialog: DropboxDialog) : suspend (View) -> Unit {
    override suspend fun invoke(p1: View) {
        dialog.onDecline?.invoke()
        dialog.dismiss()
    }
}
