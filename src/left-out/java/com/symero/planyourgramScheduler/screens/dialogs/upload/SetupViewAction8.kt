package com.symero.planyourgramScheduler.screens.dialogs.upload

import android.view.View

/**
 * Click action from the upload dialog's setup that runs the upload-limit check.
 */
internal class SetupViewAction8(private val dialog: UploadDialog) {
    /**
     * The view argument is unused, and the action depends only on the dialog it was built with.
     */
    suspend fun invoke(view: View) {
        dialog.checkUploadLimit(SetupViewLimit8(dialog))
    }
}
