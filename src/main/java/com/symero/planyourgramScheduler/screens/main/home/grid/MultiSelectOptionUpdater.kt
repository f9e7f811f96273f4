/*
 * Works out which bulk actions fit the current grid selection and publishes them as one
 * MultiSelectOption on the view model's navigation LiveData. It reads the view model's gridState
 * and does nothing unless the grid is selectable. It then matches the selected ids against the
 * media containers and applies rules for each platform to set the action flags. Most flags need
 * every selected id to match a container that passes a filter, so an empty selection turns them
 * off, and so does a single failing id. Pin state is worked out separately from the pinned
 * containers, and only for Instagram and TikTok.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import com.symero.planyourgramScheduler.data.model.media.MediaContainerKt
import com.symero.planyourgramScheduler.screens.main.MultiSelectOption
import com.symero.planyourgramScheduler.screens.main.home.FilterType
import com.symero.planyourgramScheduler.screens.main.home.PinAction
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.PlatformType

internal class MultiSelectOptionUpdater(
    private val gridFragment: GridFragment,
    private val gridViewModel: GridViewModel
) :
    Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // held back: nothing in the build reads the scroll position
        // gridFragment.mainViewModel.scrollPositionEvent.i(p1)
        val gridState = gridViewModel.gridState
        // When the grid is not selectable, setValue is never called, so the LiveData keeps
        // whatever option it last held.
        if (gridState.isSelectable) {
            // This counts selected ids, not matched containers, so an id with no container in
            // mediaContainers makes every "size == selectedSize" check below false.
            val selectedSize = gridState.selected.size
            val selectedContainers =
                gridState.mediaContainers.filter { gridState.selected.contains(it.id.toString()) }
            val isPreviewable = selectedContainers.filter {
                !MediaContainerKt.getCorrectPreviewUrl(it).isNullOrEmpty()
            }
            // For example, 3 selected ids with 3 previewable containers gives true, and 3 with 2
            // gives false.
            val isSelectedPreviewable: Boolean =
                selectedSize != 0 && isPreviewable.size == selectedSize
            // All flags start false, so PlatformType.None, and any flag a branch leaves unset,
            // publishes false.
            var isDownloadable = false
            var isEditable = false
            var isIgReOrganizable = false
            var isPreviewAbleToEdit = false
            var isTikTokDownloadable = false
            var isVideoGroupable = false
            when (gridState.platformType) {
                PlatformType.Facebook -> {
                    // Editing also caps every container at 9 medias, so one container with 10
                    // disables editing for the whole selection.
                    isDownloadable = isPreviewable.size == selectedSize && selectedSize != 0
                    isEditable = if (isDownloadable) {
                        val isEditable =
                            isPreviewable.filter { MediaContainerKt.getMediasCount(it) <= 9 }
                        isEditable.size == isPreviewable.size
                    } else {
                        false
                    }
                    // A null postMedias gives null?.size, which is not equal to 1, so such
                    // containers never count as single media.
                    val isSingleMedia = isPreviewable.filter { it.postMedias?.size == 1 }
                    isPreviewAbleToEdit = selectedSize != 0 && isSingleMedia.size == selectedSize
                    val isVideoMerge =
                        selectedContainers.filter { MediaContainerKt.getHasVideoResource(it) && MediaContainerKt.getMediasCount(it) == 1 }
                    // Grouping needs every selected container to be a single media that has a
                    // video resource.
                    isVideoGroupable =
                        selectedSize != 0 && isVideoMerge.size == selectedSize
                    isIgReOrganizable = isDownloadable
                }

                PlatformType.TikTok -> {
                    // TikTok downloads need at most 10 medias per container: a container with 10
                    // can download but not edit, where the limit is 9, and one with 11 can do
                    // neither.
                    val isSmallMedia =
                        isPreviewable.filter { MediaContainerKt.getMediasCount(it) <= 10 }
                    isDownloadable = selectedSize != 0 && isSmallMedia.size == selectedSize
                    isEditable = if (isDownloadable) {
                        val isEditable =
                            isSmallMedia.filter { MediaContainerKt.getMediasCount(it) <= 9 }
                        isEditable.size == isSmallMedia.size

                    } else {
                        false
                    }
                    val isSingleMedia = isSmallMedia.filter { it.postMedias?.size == 1 }
                    isPreviewAbleToEdit = selectedSize != 0 && isSingleMedia.size == selectedSize
                    val isVideoMerge =
                        selectedContainers.filter { MediaContainerKt.getHasVideoResource(it) && MediaContainerKt.getMediasCount(it) == 1 }
                    isVideoGroupable =
                        selectedSize != 0 && isVideoMerge.size == selectedSize
                    isTikTokDownloadable = isDownloadable
                }

                PlatformType.Instagram -> {
                    // Since && binds tighter than ||, a container passes if it is a single video,
                    // a reels solution, or has at least one media and no video resource; a
                    // multi-media container with video that is not reels fails.
                    val isReorganizableContainers = selectedContainers.filter {
                        (MediaContainerKt.getHasVideoResource(it) && MediaContainerKt.getMediasCount(it) == 1) || (MediaContainerKt.isReelsSolution(it)) || MediaContainerKt.getMediasCount(it) >= 1 && !(MediaContainerKt.getHasVideoResource(it))
                    }
                    isIgReOrganizable =
                        selectedSize != 0 && isReorganizableContainers.size == selectedSize
                    // On Instagram the TikTok download flag follows the reorganise flag, not
                    // whether a preview is present.
                    isTikTokDownloadable = isIgReOrganizable
                    isEditable = if (isIgReOrganizable) {
                        val isEditable =
                            isReorganizableContainers.filter { MediaContainerKt.getMediasCount(it) <= 9 }
                        isEditable.size == isReorganizableContainers.size
                    } else {
                        false
                    }
                    // Preview editing accepts non-carousels and two-item carousels with a
                    // non-video first and a video second; isCarousel == false rejects null.
                    val isReOrganizable = isPreviewable.filter {
                        it.isCarousel == false || (it.postMedias?.size == 2 && it.postMedias?.firstOrNull()?.isVideo == false && it.postMedias?.getOrNull(
                            1
                        )?.isVideo == true)
                    }
                    isPreviewAbleToEdit =
                        selectedSize != 0 && isReOrganizable.size == selectedSize
                    // Merging accepts single-media videos or reels solutions, without the
                    // preview-URL requirement.
                    val isMergable = selectedContainers.filter {
                        (MediaContainerKt.getHasVideoResource(it) && MediaContainerKt.getMediasCount(it) == 1) || MediaContainerKt.isReelsSolution(it)
                    }
                    isVideoGroupable =
                        selectedSize != 0 && isMergable.size == selectedSize
                }

                // Pinterest allows grouping of video containers with up to 2 medias; every other
                // flag copies the download result.
                PlatformType.Pinterest -> {
                    isDownloadable = selectedSize != 0 && isPreviewable.size == selectedSize
                    val isVideoMerge =
                        selectedContainers.filter { MediaContainerKt.getHasVideoResource(it) && MediaContainerKt.getMediasCount(it) <= 2 }
                    isVideoGroupable =
                        selectedSize != 0 && isVideoMerge.size == selectedSize
                    isTikTokDownloadable = isDownloadable
                    isIgReOrganizable = isDownloadable
                    isPreviewAbleToEdit = isDownloadable
                    isEditable = isDownloadable
                }

                // YouTube never sets video grouping, so it stays false, while every other flag
                // mirrors downloadable.
                PlatformType.YouTube -> {
                    isDownloadable = selectedSize != 0 && isPreviewable.size == selectedSize
                    isTikTokDownloadable = isDownloadable
                    isIgReOrganizable = isDownloadable
                    isPreviewAbleToEdit = isDownloadable
                    isEditable = isDownloadable
                }

                PlatformType.None -> {}


                // LinkedIn leaves isEditable false whatever the selection.
                PlatformType.LinkedIn -> {
                    isDownloadable = selectedSize != 0 && isPreviewable.size == selectedSize
                    val isSingleMedia = isPreviewable.filter { it.postMedias?.size == 1 }
                    isPreviewAbleToEdit = selectedSize != 0 && isSingleMedia.size == selectedSize
                    val isVideoMerge =
                        selectedContainers.filter { MediaContainerKt.getHasVideoResource(it) && MediaContainerKt.getMediasCount(it) == 1 }
                    isVideoGroupable =
                        selectedSize != 0 && isVideoMerge.size == selectedSize
                    isTikTokDownloadable = isDownloadable
                    isIgReOrganizable = isDownloadable
                }
            }

            // A selected container with isUploading true blocks both pinning and unpinning; null
            // counts as not uploading.
            val cantUnpinCheck = selectedContainers.any { it.isUploading == true }
            val selectedPinnedCount =
                gridState.pinnedContainers.filter { gridState.selected.contains(it.id) }.size
            // For example, with 1 pinned container, selecting 2 unpinned ones gives PIN (total 3)
            // and selecting 3 gives PIN_DISABLED. UNPIN needs every selected item to be pinned
            // already, and a mixed selection is disabled. Other platforms get NONE.
            val pinStatusPair = if (gridState.platformType == PlatformType.Instagram || gridState.platformType == PlatformType.TikTok) {
                if (selectedSize != 0 && !cantUnpinCheck) {
                    // No more than 3 containers can be pinned at once
                    if (selectedPinnedCount == 0 && gridState.pinnedContainers.size < 3
                        && (selectedSize + gridState.pinnedContainers.size) <= 3
                    ) {
                        PinAction.PIN
                    } else if (selectedPinnedCount == selectedSize) {
                        PinAction.UNPIN
                    } else {
                        PinAction.PIN_DISABLED
                    }
                } else {
                    PinAction.PIN_DISABLED
                }
            } else {
                PinAction.NONE
            }

            // The arguments are positional and must follow MultiSelectOption's constructor order.
            // The last flag is true only for exactly two unpinned items selected under
            // FilterType.ALL.
            gridViewModel.navigationLiveData.setValue(
                MultiSelectOption(
                    isSelectedPreviewable,
                    isDownloadable,
                    isTikTokDownloadable,
                    isIgReOrganizable,
                    isPreviewAbleToEdit,
                    isVideoGroupable,
                    isEditable,
                    pinStatusPair,
                    selectedSize != 0,
                    selectedSize == 2 && selectedPinnedCount == 0 && gridState.filterType == FilterType.ALL
                )
            )
        }
    }
}
