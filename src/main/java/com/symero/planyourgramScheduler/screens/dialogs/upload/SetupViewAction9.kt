package com.symero.planyourgramScheduler.screens.dialogs.upload

import android.view.View

/**
 * Click action from the upload dialog's setup that opens the subscription dialog.
 */
internal class SetupViewAction9(private val dialog: UploadDialog) {
    /**
     * The view argument is ignored, so every click opens the same subscription dialog.
     */
    suspend fun invoke(view: View) = dialog.showSubscriptionDialog()
}
