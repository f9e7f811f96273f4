package com.symero.planyourgramScheduler.screens.ellaRio.list

import android.graphics.Color
import com.symero.planyourgramScheduler.IterableUtils
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.media.MediaContainerWithMedia
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollectionWithMedia
import com.symero.planyourgramScheduler.data.model.user.OriginId
import com.symero.planyourgramScheduler.data.model.user.isInstagramOrNude
import com.symero.planyourgramScheduler.screens.ellaRio._entity.CollectionType
import com.symero.planyourgramScheduler.utils.ColorUtils
import com.instabug.apm.di.f_2
import collectionitems.CollectionItem
import containeritems.CollectionHeaderItem
import containeritems.ContainerMoveModel
import containeritems.DeleteContainerItem
import containeritems.LoadMoreItem
import app.jalmeria.CollectionHelper

/**
 * Rebuilds every collection row in state from the loaded collections, then refreshes the page
 * number and the empty state.
 */
private suspend fun EllaRioViewModel.updateEllaRio(ellaRio: List<MediaCollectionWithMedia>) {
    val collectionItems = IterableUtils.transform(18, ellaRio).map { mediaCollection ->
        CollectionItem(
            containers = IterableUtils.transform(19, mediaCollection.mediaContainers)
                .mapNotNull { mediaContainer: MediaContainerWithMedia ->
                    val logoNotValid =
                        mediaContainer.correctPreviewUrl.isEmpty()

                    val collectionType = CollectionHelper.toCollectionType(mediaCollection.mediaCollection.status)

                    when {
                        // A container with no preview URL but a labelled strategy is shown as a
                        // strategy card instead of a thumbnail.
                        logoNotValid && !mediaContainer.mediaContainer.strategy?.label.isNullOrBlank() ->
                            mediaContainer.mediaContainer.strategy?.let { strategy ->
                                val invertHex = ColorUtils.invertColorHex(strategy.colorHex)

                                ContainerMoveModel(
                                    containerId = mediaContainer.mediaContainer.id.toString(),
                                    mediaCollectionId = mediaContainer.mediaContainer.mediaCollectionId ?: "",
                                    publishedDate = CollectionHelper.isSelected(
                                        container = mediaContainer.mediaContainer,
                                        state = state
                                    ),
                                    containerType = collectionType,
                                    cardContainerType = mediaContainer.mediaContainer.containerType,
                                    status = state.platform.isInstagramOrNude(),
                                    strategyName = strategy.label.orEmpty(),
                                    strategyColor = strategy.colorHex?.let { Color.parseColor(it) } ?: 0,
                                    cardType = f_2.x0(mediaContainer.mediaContainer),
                                    textColor = if ((invertHex ?: 0f) < 0.14f) R.color.colorPrimary
                                    else R.color.white
                                )
                            }
                        else -> {
                            // Published containers are checked against the platform they were
                            // published to. Others are checked against their origin.
                            val isReel = when (collectionType) {
                                CollectionType.PUBLISHED ->
                                    OriginId.IgReel.match(mediaContainer.mediaContainer.publishedPlatform)
                                else ->
                                    OriginId.IgReel.match(mediaContainer.mediaContainer.platformOrigin)
                            }

                            val isCarousel = mediaContainer.mediaContainer.isCarousel == true
                            val hasVideo = mediaContainer.mediaContainer.hasVideo == true
                            val isVideoWithImage = isCarousel.not() && hasVideo

                            val postMedias = IterableUtils.transform(20, mediaContainer.medias)

                            // This flags an image followed by a video in a two-item container.
                            // Pinterest allows it even though it is a carousel.
                            val isModelSlideShow = postMedias.size == 2 && postMedias.first().isVideo == false && hasVideo

                            // Reels never show the carousel or video badges, whatever the
                            // container flags say.
                            val isCarousel_ = when {
                                isReel -> false
                                else -> isCarousel
                            }

                            val hasVideo_ = when {
                                isReel -> false
                                else -> hasVideo
                            }

                            val cardType = when {
                                CollectionType.PUBLISHED == collectionType -> null
                                else -> f_2.x0(mediaContainer.mediaContainer)
                            }

                            // Falls back to the local file path when there is no remote preview
                            // yet. The path may be empty.
                            val previewUrl = mediaContainer.correctPreviewUrl.let {
                                when {
                                    it.isEmpty() -> mediaContainer.mediaContainer.localPath.orEmpty()
                                    else -> it
                                }
                            }

                            DeleteContainerItem(
                                correctPreviewUrl = previewUrl,
                                thumbnailUrl = previewUrl,
                                mediaCount = postMedias.size,
                                containerId = mediaContainer.mediaContainer.id.toString(),
                                mediaCollectionId = mediaContainer.mediaContainer.mediaCollectionId ?: "",
                                publishedDate = CollectionHelper.isSelected(
                                    container = mediaContainer.mediaContainer,
                                    state = state
                                ),
                                collectionType = collectionType,
                                containerType = mediaContainer.mediaContainer.containerType,
                                cardContainerType = cardType,
                                isCarousel = isCarousel_,
                                hasVideo = hasVideo_,
                                isModelSlideShow = isModelSlideShow,
                                isReel = isReel,
                                enableSelection = when (state.platform.orEmpty()) {
                                    "FB" ->
                                        when {
                                            (!isVideoWithImage && hasVideo) || postMedias.size > 10 -> false
                                            else -> true
                                        }
                                    "TIKTOK" ->
                                        when {
                                            !isVideoWithImage && hasVideo -> false
                                            else -> true
                                        }
                                    "YOUTUBE" -> isVideoWithImage
                                    "LINKEDIN_PERSONAL", "LINKEDIN_PAGES" ->
                                        when {
                                            (!isVideoWithImage && hasVideo) || postMedias.size > 9 -> false
                                            else -> true
                                        }
                                    "PINTEREST" ->
                                        when {
                                            (isCarousel && !isModelSlideShow) || postMedias.size > 10 -> false
                                            else -> true
                                        }
                                    else -> postMedias.size <= 10
                                }
                            )
                        }
                    }
                }
                .toMutableList<Any>()
                .apply {
                    // Only collections that are not published get a header at index 0, so
                    // published lists start directly with containers.
                    if (CollectionHelper.toCollectionType(mediaCollection.mediaCollection.status) != CollectionType.PUBLISHED) {
                        this.add(
                            0,
                            CollectionHeaderItem(mediaCollectionId = mediaCollection.mediaCollection.id)
                        )
                    }

                    // Adds a load-more item when fewer containers are loaded than the collection
                    // reports in total. For example, 20 loaded of 35 appends it.
                    if (mediaCollection.mediaContainers.size < mediaCollection.mediaCollection.totalMedia) {
                        this.add(LoadMoreItem)
                    }
                },

            id = mediaCollection.mediaCollection.id,

            name = mediaCollection.mediaCollection.name ?: "",

            totalMedia =
                when {
                    // A negative total from the source is shown as 0.
                    0 > mediaCollection.mediaCollection.totalMedia -> 0
                    else -> mediaCollection.mediaCollection.totalMedia
                },

            isExpanded = state.expandedEllaRioIds.contains(mediaCollection.mediaCollection.id),

            enableEditing =
                state.isEditor &&
                        ! state.isSelectionMode &&
                        CollectionHelper.toCollectionType(mediaCollection.mediaCollection.status) != CollectionType.PUBLISHED,

            enableSelection =
                ! state.isSelectionMode ||
                        CollectionHelper.toCollectionType(mediaCollection.mediaCollection.status) != CollectionType.PUBLISHED,

            isEditingTitle = state.collectionIdWithEditTitleMode == mediaCollection.mediaCollection.id,

            type = CollectionHelper.toCollectionType(mediaCollection.mediaCollection.status)
        )
    }

    state = state.copy(
        items = collectionItems
    )

    // The page comes from the first collection, and 1 is used when the list is empty.
    state = state.copy(
        page = ellaRio.firstOrNull()?.mediaCollection?.page ?: 1
    )

    updateEmptyState()
}
