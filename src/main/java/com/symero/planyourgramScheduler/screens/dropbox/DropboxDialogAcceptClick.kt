/*
 * Runs the dialog's accept callback, if one is set, and then always dismisses the dialog.
 */
package com.symero.planyourgramScheduler.screens.dropbox

import android.view.View

internal class DropboxDialogAcceptClick(private val dialog: DropboxDialog) : suspend (View) -> Unit {
    override suspend fun invoke(p1: View) {
        dialog.onAccept?.invoke()
        dialog.dismiss()
    }
}
