/*
 * Click handler that passes OpenPickerAction to the dialog's checkUploadLimit and ignores the
 * clicked view.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

import android.view.View

internal class PickerClickHandler(
    private val dialog: UploadDialog,
) : (suspend (View) -> Unit) {
    override suspend fun invoke(view: View) {
        dialog.checkUploadLimit(OpenPickerAction(dialog))
    }
}
