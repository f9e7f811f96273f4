/*
 * Builds the intent that opens the Dropbox file picker, hands it to the dialog's listener, and
 * then closes the dialog. Every intent argument comes from the dialog's upload config or its view
 * model's upload state.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

import com.symero.planyourgramScheduler.screens.dialogs.upload.config.UploadContentType
import com.symero.planyourgramScheduler.screens.dropbox.DropboxFilesActivity

internal class DropboxLaunchAction(
    private val dialog: UploadDialog
): () -> Unit {
    override fun invoke() {
        // Maps each content type one-to-one onto the picker's media filter. Because this when is
        // an expression, adding a new UploadContentType value will not compile until a branch is
        // added here.
        val params = when(dialog.uploadConfig.contentType) {
            UploadContentType.ONLY_PHOTO -> DropboxFilesActivity.MediaFilterParams.PHOTOS
            UploadContentType.ONLY_VIDEOS -> DropboxFilesActivity.MediaFilterParams.VIDEOS
            UploadContentType.ALL -> DropboxFilesActivity.MediaFilterParams.ALL
        }
        // With no listener set, the intent is never delivered, but the dialog is still dismissed
        // below.
        dialog.listener?.startDropboxFiles(
            DropboxFilesActivity.createIntent(
                dialog.requireContext(),
                dialog.uploadConfig.containerType.type,
                dialog.viewModel.uploadState.accountPlatform,
                dialog.uploadConfig.uploadLimit,
                dialog.uploadConfig.isGlobalLaunch,
                dialog.uploadConfig.isFinishOnDemand,
                dialog.uploadConfig.containerId,
                params,
                dialog.uploadConfig.placeholderTargetId,
                dialog.uploadConfig.collectionId,
                dialog.viewModel.videoScheduledLimit()
            )
        )
        dialog.dismiss()
    }
}
