/*
 * Opens the dialog's image picker with carousel set to true.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

internal class OpenPickerFlaggedAction(private val dialog: UploadDialog): (() -> Unit) {
    override fun invoke() {
        dialog.launchImagePicker(carousel = true)
    }
}
