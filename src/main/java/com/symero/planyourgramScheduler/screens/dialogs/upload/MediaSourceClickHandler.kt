/*
 * A suspending (View) -> Unit click handler that routes a MediaSourceLaunchAction through the
 * dialog's upload-limit check.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

import android.view.View

internal class MediaSourceClickHandler(private val dialog: UploadDialog) : (suspend (View) -> Unit) {

    override suspend fun invoke(view: View) {
        dialog.checkUploadLimit(MediaSourceLaunchAction(dialog))
    }
}
