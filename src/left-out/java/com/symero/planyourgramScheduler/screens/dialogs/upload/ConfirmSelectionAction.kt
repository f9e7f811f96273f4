package com.symero.planyourgramScheduler.screens.dialogs.upload

import android.os.Environment
import app.media.preview.VideoMediaPreviewItem
import com.symero.planyourgramScheduler.services.container.ContainerService
import com.symero.planyourgramScheduler.utils.MediaUtils

/**
 * Validates the selection and hands its media paths to a container or the container service.
 */
internal class ConfirmSelectionAction(private val dialog: UploadDialog):
    (() -> Unit) {
    override fun invoke() {
        with(dialog) {
            with(uploadViewModel) {
                // Paths are copied now so later selection changes do not alter what is sent.
                val paths = getMediaPaths().toList()
                val videosCount = getVideos().size

                // Any selected video at or above the subscription's length limit blocks the upload
                val exceedsLengthLimit = with(uploadState) {
                    videoLengthLimit?.let { limit ->
                        mediaItems
                            .filterIsInstance<VideoMediaPreviewItem>()
                            .any { it.duration >= limit }
                    } == true
                }
                // The length check comes first, so an over-long video is reported even when the
                // count is also over.
                if (exceedsLengthLimit) {
                    MediaUtils.showVideoLengthLimitDialog(
                        requireContext(),
                        longOrZero(uploadState.videoLengthLimit),
                        uploadState.subscriptionType,
                        childFragmentManager,
                    )
                } else if (videosCount > getRemainingUploads()) {
                    MediaUtils.showVideoUploadLimitDialog(
                        requireContext(),
                        uploadState.videoUploadLimit,
                        uploadState.subscriptionType,
                        childFragmentManager,
                    )
                } else {
                    // With a container id the media is added through the picker view model and the
                    // dialog stays open.
                    if (uploadConfig.containerId != null) {
                        checkVideoDurations()
                        val imagePicker = imagePickerViewModel.value
                        uploadConfig.containerId?.let { containerId ->
                            imagePicker.addToContainer(
                                containerId = containerId,
                                mediaPaths = paths,
                                destFileDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                                sourceId = uploadState.sourceId,
                                clientId = "upload-from-gallery",
                            )
                        }
                    } else {
                        // Without a container id the container service is started and the dialog
                        // dismissed.
                        checkVideoDurations()
                        requireContext().startService(
                            ContainerService.buildContainerIntent(
                                context = requireContext().applicationContext,
                                mediaPaths = paths,
                                updateExisting = false,
                                containerType = uploadConfig.containerType,
                                sourceId = uploadState.sourceId,
                                placeholderTargetId = uploadConfig.placeholderTargetId,
                                clientId = "upload-from-gallery",
                                collectionId = uploadConfig.collectionId,
                            )
                        )
                        dismiss()
                    }
                    // The listener hears of an upload start only when there are media paths to
                    // send.
                    if (getMediaPaths().isNotEmpty()) {
                        listener?.onMediaUploadStarted()
                    }
                }
            }
        }
    }
}
