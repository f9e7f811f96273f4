/*
 * Handles picking an existing media container to add the shared files to. It finds the container
 * whose id equals the selected value, then checks per account platform whether the combination is
 * allowed before opening the create-post screen. Facebook, TikTok and LinkedIn accounts get an
 * error toast for combinations involving video, and LinkedIn additionally caps the combined media
 * count at 9. Accounts on other platforms go straight to openCreatePost. All state is read from
 * the activity.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.media.hasVideoResource
import com.symero.planyourgramScheduler.data.model.media.isCarouselContainer
import com.symero.planyourgramScheduler.utils.MediaUtils

internal class ShareCatcherMediaSelectedListener(
    private val shareCatcherActivity: ShareCatcherActivity
) : (Int) -> Unit {
    override fun invoke(selectedFileIndex: Int) {
        // The match is on the container's id, not its list position. If mediaContainers is null or
        // no id matches, the method does nothing.
        val mediaContainer =
            shareCatcherActivity.mediaContainers?.find { container -> container?.mediaContainer?.id == selectedFileIndex }

        if (mediaContainer != null) {
            when {
                shareCatcherActivity.isFacebookAccount() || shareCatcherActivity.isTikTokAccount() -> {
                    val isVideo = mediaContainer.mediaContainer.hasVideoResource
                    val isCarousel = mediaContainer.mediaContainer.isCarouselContainer()
                    val isImage = mediaContainer.medias.isNotEmpty() && !isVideo

                    val allImages =
                        shareCatcherActivity.mediaPaths.map { path -> MediaUtils.isImagePath(path) }

                    // A true value here leads to the error toast, not to opening the post. It
                    // starts true when the container already holds video.
                    var isCarouselValid = isVideo

                    // If the container holds no video, the check rejects in two cases: the shared
                    // paths include a non-image and there is more than one path, or the container
                    // is a carousel or holds media and any shared path is a non-image. For
                    // example, a container of two images plus one shared video gives
                    // allImages=[false], which fails the first test but passes the second, so the
                    // selection is rejected. An empty, non-carousel container plus one shared
                    // video passes neither test and opens.
                    isCarouselValid =
                        if (!isCarouselValid && allImages.contains(false) && allImages.size > 1) {
                            true
                        } else if (!isCarouselValid && (isCarousel || isImage) && allImages.contains(
                                false
                            )
                        ) {
                            true
                        } else {
                            isCarouselValid
                        }

                    if (isCarouselValid) {
                        shareCatcherActivity.showErrorToast(
                            if (shareCatcherActivity.isFacebookAccount()) {
                                R.string.facebook_carousels_limit
                            } else {
                                R.string.tiktok_carousels_limit
                            }
                        )
                    } else {
                        shareCatcherActivity.openCreatePost(mediaContainer)
                    }
                }

                shareCatcherActivity.isLinkedInAccount() -> {
                    val isVideo = mediaContainer.mediaContainer.hasVideoResource
                    val isCarousel = mediaContainer.mediaContainer.isCarouselContainer()
                    val isImage = mediaContainer.medias.isNotEmpty() && !isVideo

                    val allImages =
                        shareCatcherActivity.mediaPaths.map { path -> MediaUtils.isImagePath(path) }

                    // This runs the same video check as the Facebook/TikTok branch, but rejection
                    // uses a LinkedIn-specific message.
                    var isCarouselValid = isVideo

                    isCarouselValid =
                        if (!isCarouselValid && allImages.contains(false) && allImages.size > 1) {
                            true
                        } else if (!isCarouselValid && (isCarousel || isImage) && allImages.contains(
                                false
                            )
                        ) {
                            true
                        } else {
                            isCarouselValid
                        }

                    if (isCarouselValid) {
                        shareCatcherActivity.showErrorToast(R.string.linkedin_carousels_limit)
                    } else {
                        // Existing plus shared media may total at most 9. For example, 4 + 5 = 9
                        // opens, while 5 + 5 = 10 shows the count toast.
                        if (mediaContainer.medias.size + shareCatcherActivity.mediaPaths.size > 9) {
                            shareCatcherActivity.showErrorToast(R.string.linkedin_carousels_count_limit)
                        } else {
                            shareCatcherActivity.openCreatePost(mediaContainer)
                        }
                    }
                }

                else -> {
                    // Any account not matched above has no media checks.
                    shareCatcherActivity.openCreatePost(mediaContainer)
                }
            }
        }
    }
}
