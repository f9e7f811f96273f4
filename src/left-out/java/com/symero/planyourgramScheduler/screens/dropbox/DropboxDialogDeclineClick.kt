package com.symero.planyourgramScheduler.screens.dropbox

import android.view.View

class DropboxDialogDeclineClick(private val dialog: DropboxDialogFragment) : suspend (View) -> Unit {
    override suspend fun invoke(p1: View) {
        // A missing decline callback is skipped, but dismissal always follows afterwards.
        dialog.onDecline?.invoke()
        dialog.dismiss()
    }
}
