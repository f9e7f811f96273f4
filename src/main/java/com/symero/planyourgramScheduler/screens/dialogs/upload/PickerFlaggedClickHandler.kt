/*
 * Click handler like the plain picker one, but checkUploadLimit receives the carousel variant,
 * OpenPickerFlaggedAction.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

import android.view.View

internal class PickerFlaggedClickHandler(
    private val dialog: UploadDialog,
) : (suspend (View) -> Unit) {
    override suspend fun invoke(view: View) {
        dialog.checkUploadLimit(OpenPickerFlaggedAction(dialog))
    }
}
