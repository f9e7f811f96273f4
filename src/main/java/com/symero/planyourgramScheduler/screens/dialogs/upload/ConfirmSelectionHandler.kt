/*
 * Click handler that runs ConfirmSelectionAction through the dialog's suspending checkUploadLimit;
 * the clicked view is ignored.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

import android.view.View

internal class ConfirmSelectionHandler(
    private val dialog: UploadDialog,
) : (suspend (View) -> Unit) {
    override suspend fun invoke(view: View) {
        dialog.checkUploadLimit(ConfirmSelectionAction(dialog))
    }
}
