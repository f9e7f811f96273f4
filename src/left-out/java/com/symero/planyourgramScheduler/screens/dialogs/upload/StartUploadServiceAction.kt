/*
 * Starts UploadService with the intent that buildUploadIntent makes. requireContext means the
 * dialog must be attached when this runs.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

import com.symero.planyourgramScheduler.services.upload.UploadService

internal class StartUploadServiceAction(private val dialog: UploadDialog): (() -> Unit) {
    override fun invoke() {
        dialog.requireContext().startService(
            UploadService.buildUploadIntent(
                dialog.requireContext()
            )
        )
    }
}
