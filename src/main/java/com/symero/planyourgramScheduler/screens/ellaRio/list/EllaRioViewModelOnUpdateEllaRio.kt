/*
 * Rebuilds the collection list held in state from the loaded collections and their media.
 * Collections are sorted by their sort value, and each becomes a MediaCollection holding flags
 * read from the current state and a mixed item list. That list has an optional header, then one
 * card per container sorted by container sort, then an optional load-more marker. A container with
 * an empty preview URL and a non-blank strategy label becomes a ContainerMoveModel, and every
 * other container becomes a ContainerDeleteModel carrying a platform-dependent flag. The new list
 * is stored first, then the page, and updateEmptyState is called last.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import android.graphics.Color
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.media.MediaContainerWithMedia
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollectionWithMedia
import com.symero.planyourgramScheduler.data.model.user.OriginId
import com.symero.planyourgramScheduler.data.model.user.UserAccountKt.isInstagramOrNude
import com.symero.planyourgramScheduler.screens.ellaRio._entity.CollectionType
import com.symero.planyourgramScheduler.utils.ColorUtils
import com.instabug.apm.di.CardSelectorMapper
import ellario.MediaCollection
import ui.collection.CollectionHeaderItem
import ui.collection.ContainerDeleteModel
import ui.collection.ContainerMoveModel
import ui.collection.LoadMoreItem
import app.jalmeria.CollectionHelper
import java.util.ArrayList

/**
 * An empty input gives an empty collection list and page 1.
 */
internal suspend fun EllaRioViewModel.updateEllaRio(ellaRio: List<MediaCollectionWithMedia>) {
    // A null name is passed as an empty string, and a negative totalMedia is passed as 0.
    val collectionItems = ellaRio.sortedBy { it.mediaCollection.sort }.map { mediaCollection ->
        MediaCollection(
            mediaCollection.mediaCollection.id,
            mediaCollection.mediaCollection.name ?: "",
            CollectionHelper.toCollectionType(mediaCollection.mediaCollection.status),
            if (0 > mediaCollection.mediaCollection.totalMedia) 0 else mediaCollection.mediaCollection.totalMedia,
            mediaCollection.mediaContainers.sortedBy { it.mediaContainer.sort }
                .mapNotNull { mediaContainer: MediaContainerWithMedia ->
                    val logoNotValid =
                        mediaContainer.getCorrectPreviewUrl().isEmpty()

                    // This is derived from the parent collection's status, so every container in
                    // one collection gets the same type.
                    val collectionType = CollectionHelper.toCollectionType(mediaCollection.mediaCollection.status)

                    when {
                        logoNotValid && !mediaContainer.mediaContainer.strategy?.label.isNullOrBlank() ->
                            mediaContainer.mediaContainer.strategy?.let { strategy ->
                                val invertHex = ColorUtils.invertColorHex(strategy.colorHex)

                                // The text colour is colorPrimary when invertColorHex gives a
                                // value below 0.14 or null (read as 0), and white otherwise. A
                                // missing colorHex gives a colour value of 0.
                                ContainerMoveModel(
                                    mediaContainer.mediaContainer.id.toString(),
                                    mediaContainer.mediaContainer.mediaCollectionId ?: "",
                                    CollectionHelper.isSelected(
                                        container = mediaContainer.mediaContainer,
                                        state = state
                                    ),
                                    collectionType,
                                    mediaContainer.mediaContainer.containerType,
                                    isInstagramOrNude(state.platform),
                                    CardSelectorMapper.toCardSelectorType(mediaContainer.mediaContainer),
                                    strategy.label.orEmpty(),
                                    strategy.colorHex?.let { Color.parseColor(it) } ?: 0,
                                    if ((invertHex ?: 0f) < 0.14f) R.color.colorPrimary
                                    else R.color.white
                                )
                            }
                        else -> {
                            // Published containers are matched against the platform they were
                            // published on, and all others against their origin platform.
                            val isReel = when (collectionType) {
                                CollectionType.PUBLISHED ->
                                    OriginId.IgReel.match(mediaContainer.mediaContainer.publishedPlatform)
                                else ->
                                    OriginId.IgReel.match(mediaContainer.mediaContainer.platformOrigin)
                            }

                            val isCarousel = mediaContainer.mediaContainer.isCarousel == true
                            val hasVideo = mediaContainer.mediaContainer.hasVideo == true
                            // This is true for a non-carousel container that has video, and false
                            // for any carousel.
                            val isVideoWithImage = isCarousel.not() && hasVideo

                            val postMedias = mediaContainer.medias.sortedBy { it.sort }

                            // This needs exactly two media after sorting, the first marked as not
                            // a video (a null isVideo does not count), and the container flagged
                            // as having video.
                            val isModelSlideShow = postMedias.size == 2 && postMedias.first().isVideo == false && hasVideo

                            // Reels are passed as neither carousel nor video, whatever the stored
                            // flags say.
                            val isCarousel_ = when {
                                isReel -> false
                                else -> isCarousel
                            }

                            val hasVideo_ = when {
                                isReel -> false
                                else -> hasVideo
                            }

                            // Published containers carry no card selector type.
                            val cardType = when {
                                CollectionType.PUBLISHED == collectionType -> null
                                else -> CardSelectorMapper.toCardSelectorType(mediaContainer.mediaContainer)
                            }

                            // An empty preview URL falls back to the local path, and then to an
                            // empty string. The same value is passed for both preview arguments.
                            val previewUrl = mediaContainer.getCorrectPreviewUrl().let {
                                when {
                                    it.isEmpty() -> mediaContainer.mediaContainer.localPath.orEmpty()
                                    else -> it
                                }
                            }

                            // The platform flag can be traced as follows. (!isVideoWithImage &&
                            // hasVideo) reduces to a carousel that has video. For FB, such a
                            // container, or one with more than 10 media, gives false: 11 images
                            // give false, and a 3-image carousel without video gives true.
                            // LinkedIn uses a limit of 9, Pinterest rejects carousels that are not
                            // slideshows, YouTube accepts only a non-carousel with video, and any
                            // other value, including a null platform through orEmpty, only caps at
                            // 10.
                            ContainerDeleteModel(
                                mediaContainer.mediaContainer.id.toString(),
                                mediaContainer.mediaContainer.mediaCollectionId ?: "",
                                collectionType,
                                mediaContainer.mediaContainer.containerType,
                                CollectionHelper.isSelected(
                                    container = mediaContainer.mediaContainer,
                                    state = state
                                ),
                                when (state.platform.orEmpty()) {
                                    "FB" ->
                                        when {
                                            (!isVideoWithImage && hasVideo) || postMedias.size > 10 -> false
                                            else -> true
                                        }
                                    "TIKTOK" ->
                                        when {
                                            // TikTok has no media-count limit here, only the rule
                                            // against a carousel with video.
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
                                },
                                cardType,
                                isReel,
                                previewUrl,
                                previewUrl,
                                hasVideo_,
                                isCarousel_,
                                isModelSlideShow,
                                postMedias.size
                            )
                        }
                    }
                }
                .toCollection(ArrayList<Any>())
                .apply {
                    // Inserting at index 0 puts the header before every card; published
                    // collections get no header.
                    if (CollectionHelper.toCollectionType(mediaCollection.mediaCollection.status) != CollectionType.PUBLISHED) {
                        this.add(
                            0,
                            CollectionHeaderItem(mediaCollection.mediaCollection.id)
                        )
                    }

                    // Compares the loaded containers with the raw totalMedia. For example, 20
                    // loaded of 35 adds the marker, and a negative total never adds it.
                    if (mediaCollection.mediaContainers.size < mediaCollection.mediaCollection.totalMedia) {
                        this.add(LoadMoreItem.INSTANCE)
                    }
                },

            state.collectionIdWithEditTitleMode == mediaCollection.mediaCollection.id,

            state.expandedEllaRioIds.contains(mediaCollection.mediaCollection.id),

            state.isEditor &&
                    ! state.isSelectionMode &&
                    CollectionHelper.toCollectionType(mediaCollection.mediaCollection.status) != CollectionType.PUBLISHED,

            ! state.isSelectionMode ||
                    CollectionHelper.toCollectionType(mediaCollection.mediaCollection.status) != CollectionType.PUBLISHED
        )
    }

    // Both copies replace state in turn, so the new list is in place before the page is written.
    state = state.copy(
        ellaRio = collectionItems
    )

    // The page is read from the first collection of the input as given, not the sorted one. An
    // empty list or a null page gives 1.
    state = state.copy(
        page = ellaRio.firstOrNull()?.mediaCollection?.page ?: 1
    )

    // Called only after both the new list and the page have been stored.
    updateEmptyState()
}
