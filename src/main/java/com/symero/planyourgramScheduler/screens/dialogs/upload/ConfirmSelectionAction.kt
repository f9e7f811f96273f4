/*
 * Runs when the user confirms a media selection. It checks the selected videos against the plan's
 * limits, then hands the selected paths either to the container view model or to ContainerService
 * as a started service. The checks are ordered so that a too-long video is reported before a
 * too-many-videos count. No upload begins unless both checks pass. The container path keeps the
 * dialog open, while the service path dismisses it.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

import android.os.Environment
import app.media.preview.VideoMediaPreviewItem
import com.symero.planyourgramScheduler.services.container.ContainerService
import com.symero.planyourgramScheduler.utils.MediaUtils

internal class ConfirmSelectionAction(private val dialog: UploadDialog):
    (() -> Unit) {
    override fun invoke() {
        with(dialog) {
            with(viewModel) {
                val paths = getMediaPaths().toList()
                // Compared against remainingUploads below. For example, 3 selected videos with 2
                // remaining shows the upload-limit dialog instead of uploading.
                val videosCount = getVideos().size

                // Any selected video at or above the subscription's length limit blocks the upload
                val exceedsLengthLimit = with(uploadState) {
                    // A null limit means no length cap: the let is skipped, and null == true is
                    // false.
                    videoLengthLimit?.let { limit ->
                        selectedMedia
                            .filterIsInstance<VideoMediaPreviewItem>()
                            .any { it.duration >= limit }
                    } == true
                }
                if (exceedsLengthLimit) {
                    // Both limit dialogs get an empty callback, so closing them starts nothing and
                    // leaves the selection as it was.
                    MediaUtils.showVideoLimitDialog(
                        requireContext(),
                        uploadState.videoLengthLimit ?: 0L,
                        uploadState.subscriptionType,
                        childFragmentManager,
                    ) {}
                } else if (videosCount > remainingUploads) {
                    MediaUtils.showVideoUploadLimitDialog(
                        requireContext(),
                        uploadState.videoUploadLimit,
                        uploadState.subscriptionType,
                        childFragmentManager,
                    ) {}
                } else {
                    // A non-null containerId routes the media to uploadToContainerViewModel;
                    // without one, ContainerService receives the upload.
                    if (uploadConfig.containerId != null) {
                        checkVideoDurations()
                        val imagePicker = uploadToContainerViewModel
                        // The let gives addMedia a non-null id to work with.
                        uploadConfig.containerId?.let { containerId ->
                            imagePicker.addMedia(
                                containerId = containerId,
                                paths = paths,
                                destinationDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                                accountPlatform = uploadState.accountPlatform,
                                uploadType = "upload-from-gallery",
                            )
                        }
                    } else {
                        checkVideoDurations()
                        // The paths are passed as an ArrayList, and isCarousel is fixed to false
                        // on this path.
                        requireContext().startService(
                            ContainerService.createUploadServiceIntent(
                                context = requireContext().applicationContext,
                                paths = ArrayList(paths),
                                isCarousel = false,
                                containerType = uploadConfig.containerType,
                                accountPlatform = uploadState.accountPlatform,
                                placeholderTargetId = uploadConfig.placeholderTargetId,
                                uploadType = "upload-from-gallery",
                                collectionId = uploadConfig.collectionId,
                            )
                        )
                        // Only this branch dismisses the dialog; the container branch leaves it
                        // open.
                        dismiss()
                    }
                    // getMediaPaths is queried again here. With nothing selected, the listener is
                    // not told that an upload started.
                    if (getMediaPaths().isNotEmpty()) {
                        listener?.onMediaUploadStarted()
                    }
                }
            }
        }
    }
}
