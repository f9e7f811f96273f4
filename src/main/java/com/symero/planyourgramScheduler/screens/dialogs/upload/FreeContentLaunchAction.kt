/*
 * Opens the free-content screen with an intent built from the dialog's upload config and view
 * model, hands it to the listener, and then closes the dialog. The arguments are named, so their
 * order does not matter.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

import com.symero.planyourgramScheduler.screens.dialogs.upload.config.UploadContentType
import com.symero.planyourgramScheduler.screens.freeContent.FreeContentActivity

internal class FreeContentLaunchAction(private val dialog: UploadDialog): () -> Unit {
    override fun invoke() {
        // Same one-to-one mapping as the other launch actions, here onto FreeContentActivity's own
        // filter type.
        val params = when(dialog.uploadConfig.contentType) {
            UploadContentType.ONLY_PHOTO -> FreeContentActivity.MediaFilterParams.PHOTOS
            UploadContentType.ONLY_VIDEOS -> FreeContentActivity.MediaFilterParams.VIDEOS
            UploadContentType.ALL -> FreeContentActivity.MediaFilterParams.ALL
        }
        dialog.listener?.startFreeContent(
            FreeContentActivity.createIntent(
                context = dialog.requireContext(),
                isNude = dialog.viewModel.uploadState.isNude,
                containerId = dialog.uploadConfig.containerId ?: -1,
                containerType = dialog.uploadConfig.containerType.type,
                accountPlatform = dialog.viewModel.uploadState.accountPlatform,
                totalCount = dialog.uploadConfig.uploadLimit,
                reelFilterParams = params,
                collectionId = dialog.uploadConfig.collectionId,
                placeholderTargetId = dialog.uploadConfig.placeholderTargetId,
                videoScheduledLimitCount = dialog.viewModel.videoScheduledLimit(),
                page = dialog.fromPageName()
            )
        )
        // Dismissal runs even when no listener received the intent.
        dialog.dismiss()
    }
}
