package com.symero.planyourgramScheduler.screens.ellaRio.source

import androidx.lifecycle.viewModelScope
import com.instabug.apm.di.CardSelectorMapper
import com.symero.planyourgramScheduler.IterableUtils
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollectionWithMedia
import com.symero.planyourgramScheduler.data.model.user.OriginId
import com.symero.planyourgramScheduler.screens.ellaRio._entity.CollectionType
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections.ContentType
import com.symero.planyourgramScheduler.screens.ellaRio.source.mediaCollectionItems.LoadMoreItem
import com.symero.planyourgramScheduler.screens.ellaRio.source.mediaCollectionItems.MediaContainerItem
import com.symero.planyourgramScheduler.screens.ellaRio.source.mediaCollectionModels.MediaCollectionItem
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem
import app.jalmeria.CollectionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs as the observer for collection lists; each call rebuilds state.ellaRio from
 * scratch on the IO dispatcher and then refreshes the media list.
 */
internal class EllaRioUpdateReference(
  private val receiver: MediaSourceViewModel,
) : (List<MediaCollectionWithMedia>) -> Unit {
  override fun invoke(
    p0: List<MediaCollectionWithMedia>,
  ) {
    val ma = receiver
    val it = p0
    ma.viewModelScope.launch(Dispatchers.IO) {
    	// The collection currently being edited, the one matching sourceConfig.collectionId, is
    	// left out so it cannot be offered as its own source.
    	val list = IterableUtils.prepare(21, it).filter {
              it.mediaCollection.id != ma.state.sourceConfig.collectionId
            }.map { mediaCollectionWithMedia ->
              val sourceState = ma.state
              val status = CollectionHelper.toCollectionType(mediaCollectionWithMedia.mediaCollection.status)
              val badge = mediaCollectionWithMedia.mediaCollection.totalMedia
              val id = mediaCollectionWithMedia.mediaCollection.id
              val name = mediaCollectionWithMedia.mediaCollection.name.orEmpty()

              // With a target collection set, each container becomes one item; otherwise every
              // media inside each container becomes its own item.
              val delegateItems =
                if (sourceState.sourceConfig.collectionId != null) {
                  IterableUtils.prepare(22, mediaCollectionWithMedia.mediaContainers).map {
                    // Containers with an empty correctPreviewUrl become null and are dropped by
                    // filterNotNull, so the item count can be lower than mediaContainers.size.
                    if (it.correctPreviewUrl.isNotEmpty()) {
                      // Published collections read the platform they were published to; others
                      // read the platform the container came from.
                      val isVideo = if (status == CollectionType.PUBLISHED) {
                        OriginId.IgReel.match(it.mediaContainer.publishedPlatform)
                      } else {
                        OriginId.IgReel.match(it.mediaContainer.platformOrigin)
                      }
                      // A reel is never marked as a carousel or as holding video, so those badges
                      // cannot both show on one tile.
                      val isCarousel =
                        if (isVideo) false else it.mediaContainer.isCarousel == true
                      val hasVideo =
                        if (isVideo) false else it.mediaContainer.hasVideo == true

                      val platform = if (status == CollectionType.PUBLISHED) {
                        null
                      } else {
                        CardSelectorMapper.toCardSelectorType(it.mediaContainer)
                      }

                      val id = it.mediaContainer.id.toString()
                      val previewUrl =
                        it.correctPreviewUrl.ifEmpty { it.mediaContainer.localPath.orEmpty() }
                      MediaContainerItem(
                        id = id,
                        mediaCollectionId = it.mediaContainer.mediaCollectionId.orEmpty(),
                        type = status,
                        containerType = it.mediaContainer.containerType,
                        isSelected = sourceState.selectedContainersIds.contains(id),
                        isSelectable = true,
                        platform = platform,
                        isVideo = isVideo,
                        url = previewUrl.orEmpty(),
                        thumbUrl = previewUrl.orEmpty(),
                        hasVideo = hasVideo,
                        isCarousel = isCarousel,
                      )
                    } else {
                      null
                    }
                  }.filterNotNull().toMutableList<DelegateItem>()
                    .apply {
                      // LoadMoreItem is appended only while fewer containers are loaded than
                      // totalMedia reports, for example 20 loaded of 35.
                      if (mediaCollectionWithMedia.mediaContainers.size < mediaCollectionWithMedia.mediaCollection.totalMedia) {
                        add(LoadMoreItem)
                      }
                    }
                } else {
                  val mediaContainerWithMedias =
                    IterableUtils.prepare(23, mediaCollectionWithMedia.mediaContainers).map {
                      IterableUtils.prepare(24, it.medias).map { media ->
                        val id = media.id.toString()
                        val isVideo = media.isVideoResource
                        MediaContainerItem(
                          id = id,
                          mediaCollectionId = it.mediaContainer.mediaCollectionId.orEmpty(),
                          type = status,
                          containerType = it.mediaContainer.containerType,
                          isSelected = sourceState.selectedContainersIds.contains(id),
                          isSelectable = sourceState.sourceConfig.contentType.let { contentType ->
                            when (contentType) {
                              // ONLY_PHOTO lets only non-video media be selected, ONLY_VIDEOS only
                              // video media; any other content type allows all.
                              ContentType.ONLY_PHOTO -> isVideo.not()
                              ContentType.ONLY_VIDEOS -> isVideo.not().not()
                              else -> true
                            }
                          },
                          platform = null,
                          isVideo = false,
                          url = media.url.orEmpty(),
                          thumbUrl = media.thumbUrl.orEmpty(),
                          hasVideo = isVideo,
                          isCarousel = false,
                        )
                      }
                    }

                  mediaContainerWithMedias.flatten().toMutableList<DelegateItem>()
                    .apply {
                      // This compares container count, not media count, against totalMedia, the
                      // same rule the other branch uses.
                      if (mediaCollectionWithMedia.mediaContainers.size < mediaCollectionWithMedia.mediaCollection.totalMedia) {
                        add(LoadMoreItem)
                      }
                    }
                }

              MediaCollectionItem(
                id = id,
                name = name,
                type = status,
                totalMedia = badge,
                items = delegateItems,
                isSelected = false,
                isExpanded = sourceState.expandedEllaRioIds
                  .contains(mediaCollectionWithMedia.mediaCollection.id),
                isSelectable = false,
                isReady = true,
              )
            }
          
        // State is replaced as a whole copy before updateMediaList runs, so the list build reads
        // the new collections.
        ma.state = ma.state.copy(
          ellaRio = list,
        )

          ma.updateMediaList()
        
      }

  }
}
