/*
 * A free-content click passes a FreeContentLaunchAction to the dialog's upload-limit check instead
 * of launching directly.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

import android.view.View

internal class FreeContentClickHandler(private val dialog: UploadDialog) {

    internal suspend operator fun invoke(view: View?) {
        dialog.checkUploadLimit(FreeContentLaunchAction(dialog))
    }
}
