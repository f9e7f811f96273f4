/*
 * A cancel click notifies the dialog's listener, if one is set, and then dismisses the dialog.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

import android.view.View

internal class CancelClickHandler(private val dialog: UploadDialog) {

    internal suspend operator fun invoke(view: View?) {
        dialog.listener?.onCancel()
        dialog.dismiss()
    }
}
