/*
 * Opens the Google Drive file picker for the dialog's current upload settings, delivers the intent
 * through the listener, and then closes the dialog. The content type becomes the picker's media
 * filter, and the remaining arguments are copied from the upload config and view model.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

import com.symero.planyourgramScheduler.screens.dialogs.upload.config.UploadContentType
import com.symero.planyourgramScheduler.screens.googleDrive.GoogleDriveFilesActivity

internal class GoogleDriveLaunchAction(
    private val dialog: UploadDialog
): () -> Unit {
    override fun invoke() {
        // Exhaustive mapping from the three upload content types onto the picker's matching filter
        // values.
        val params = when(dialog.uploadConfig.contentType) {
            UploadContentType.ONLY_PHOTO -> GoogleDriveFilesActivity.MediaFilterParams.PHOTOS
            UploadContentType.ONLY_VIDEOS -> GoogleDriveFilesActivity.MediaFilterParams.VIDEOS
            UploadContentType.ALL -> GoogleDriveFilesActivity.MediaFilterParams.ALL
        }
        // The arguments are named, so they can follow a different order than the Dropbox call. The
        // container id stays nullable here.
        dialog.listener?.startGoogleDriveFiles(
            GoogleDriveFilesActivity.createIntent(
                context = dialog.requireContext(),
                containerType = dialog.uploadConfig.containerType.type,
                accountPlatform = dialog.viewModel.uploadState.accountPlatform,
                totalCount = dialog.uploadConfig.uploadLimit,
                finishOnDemand = dialog.uploadConfig.isFinishOnDemand,
                isGlobalLaunch = dialog.uploadConfig.isGlobalLaunch,
                containerId = dialog.uploadConfig.containerId,
                mediaFilterParams = params,
                placeholderTargetId = dialog.uploadConfig.placeholderTargetId,
                collectionId = dialog.uploadConfig.collectionId,
                videoScheduledLimitCount = dialog.viewModel.videoScheduledLimit()
            )
        )
        // Runs regardless of whether a listener was present to start the picker.
        dialog.dismiss()
    }
}
