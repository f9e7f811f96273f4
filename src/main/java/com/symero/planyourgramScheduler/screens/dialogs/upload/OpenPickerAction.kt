/*
 * Opens the dialog's image picker with carousel set to false.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

internal class OpenPickerAction(private val dialog: UploadDialog): (() -> Unit) {
    override fun invoke() {
        dialog.launchImagePicker(carousel = false)
    }
}
