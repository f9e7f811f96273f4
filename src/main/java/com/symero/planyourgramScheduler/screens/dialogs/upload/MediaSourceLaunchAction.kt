/*
 * Opens the media-source screen, passing the upload settings in a single MediaSourceConfig rather
 * than as separate intent arguments. The listener receives the intent, and then the dialog closes.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

import com.symero.planyourgramScheduler.screens.dialogs.upload.config.UploadContentType
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections.ContentType
import com.symero.planyourgramScheduler.screens.ellaRio.source.MediaSourceActivity
import com.symero.planyourgramScheduler.screens.ellaRio.source.MediaSourceConfig

internal class MediaSourceLaunchAction(
    private val dialog: UploadDialog
): () -> Unit {
    override fun invoke() {
        // Converts the upload content type into the collections adapter's ContentType, which is
        // the type the config's addContentType takes.
        val contentType = when(dialog.uploadConfig.contentType) {
            UploadContentType.ONLY_PHOTO -> ContentType.ONLY_PHOTO
            UploadContentType.ONLY_VIDEOS -> ContentType.ONLY_VIDEOS
            UploadContentType.ALL -> ContentType.ALL
        }
        // Each add call returns the config, so the settings chain together. The container type is
        // passed as the whole object, not its type value as in the other launches.
        val sourceConfig = MediaSourceConfig()
            .addPage(dialog.fromPageName())
            .addContainerId(dialog.uploadConfig.containerId)
            .addCollectionId(dialog.uploadConfig.collectionId)
            .addContainerType(dialog.uploadConfig.containerType)
            .addPlaceholderTargetId(dialog.uploadConfig.placeholderTargetId)
            .addContentType(contentType)
            .addVideoScheduledLimitCount(dialog.viewModel.videoScheduledLimit())
            .addLimit(dialog.uploadConfig.uploadLimit)
        // Starting the screen depends on the listener, but the dismissal that follows does not.
        dialog.listener?.startMediaSource(
            MediaSourceActivity.createIntent(
                context = dialog.requireContext(),
                config = sourceConfig
            )
        )
        dialog.dismiss()
    }
}
