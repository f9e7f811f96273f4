/*
 * Turns each list of collections with their media into the rows the library screen shows. The
 * collections are sorted by their sort field, and the one named by sourceConfig.collectionId is
 * dropped. Each remaining collection is mapped to a MediaCollection whose items are built from
 * selection, expansion and source config read out of the shared view-model state. When a
 * collection id is configured there is one item per container; otherwise there is one item per
 * media. Collections left with no items are removed. On the main thread the result replaces
 * state.ellaRio and updateMediaList runs.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.source

import androidx.lifecycle.viewModelScope
import com.instabug.apm.di.CardSelectorMapper
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollectionWithMedia
import com.symero.planyourgramScheduler.data.model.user.OriginId
import com.symero.planyourgramScheduler.screens.ellaRio._entity.CollectionType
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections.ContentType
import ui.collection.LoadMoreItem
import ui.collection.ContainerDeleteModel
import ellario.MediaCollection
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem
import app.jalmeria.CollectionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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
    	val list = it.sortedBy { collection -> collection.mediaCollection.sort }.filter {
              // Inside this filter, it is the collection being tested, not the outer list.
              it.mediaCollection.id != ma.state.sourceConfig.collectionId
            }.map { mediaCollectionWithMedia ->
              val sourceState = ma.state
              val status = CollectionHelper.toCollectionType(mediaCollectionWithMedia.mediaCollection.status)
              val badge = mediaCollectionWithMedia.mediaCollection.totalMedia
              val id = mediaCollectionWithMedia.mediaCollection.id
              val name = mediaCollectionWithMedia.mediaCollection.name.orEmpty()

              // Which branch runs depends on whether the source targets a collection. Neither
              // branch mutates state; both only read the snapshot taken above.
              val delegateItems =
                if (sourceState.sourceConfig.collectionId != null) {
                  // Containers are ordered by their own sort field. A container without a preview
                  // URL becomes null and is removed by filterNotNull, so it never shows.
                  mediaCollectionWithMedia.mediaContainers.sortedBy { container -> container.mediaContainer.sort }.map {
                    if (it.getCorrectPreviewUrl().isNotEmpty()) {
                      // Published collections decide "video" from the platform the container was
                      // published to. Other collections decide it from the platform the container
                      // originated on.
                      val isVideo = if (status == CollectionType.PUBLISHED) {
                        OriginId.IgReel.match(it.mediaContainer.publishedPlatform)
                      } else {
                        OriginId.IgReel.match(it.mediaContainer.platformOrigin)
                      }
                      // A container that counts as a video is never flagged as a carousel or as
                      // having video, whatever its own fields say.
                      val isCarousel =
                        if (isVideo) false else it.mediaContainer.isCarousel == true
                      val hasVideo =
                        if (isVideo) false else it.mediaContainer.hasVideo == true

                      // Published collections get no card selector platform.
                      val platform = if (status == CollectionType.PUBLISHED) {
                        null
                      } else {
                        CardSelectorMapper.toCardSelectorType(it.mediaContainer)
                      }

                      // This string id is the key that selectedContainersIds is checked against,
                      // so selection survives a rebuild.
                      val id = it.mediaContainer.id.toString()
                      // The same URL is passed as both the media and the thumbnail argument below.
                      val previewUrl =
                        it.getCorrectPreviewUrl().ifEmpty { it.mediaContainer.localPath.orEmpty() }
                      // The last argument is the container's media count, where the per-media
                      // branch always passes 1.
                      ContainerDeleteModel(
                        id,
                        it.mediaContainer.mediaCollectionId.orEmpty(),
                        status,
                        it.mediaContainer.containerType,
                        sourceState.selectedContainersIds.contains(id),
                        true,
                        platform,
                        isVideo,
                        previewUrl.orEmpty(),
                        previewUrl.orEmpty(),
                        hasVideo,
                        isCarousel,
                        false,
                        it.medias.size,
                      )
                    } else {
                      null
                    }
                  }.filterNotNull().toMutableList<DelegateItem>()
                    .apply {
                      // LoadMoreItem is appended when fewer containers are loaded than totalMedia.
                      // For example, 12 loaded against a total of 30 adds the row, while 30 of 30
                      // does not.
                      if (mediaCollectionWithMedia.mediaContainers.size < mediaCollectionWithMedia.mediaCollection.totalMedia) {
                        add(LoadMoreItem.INSTANCE)
                      }
                    }
                } else {
                  val mediaContainerWithMedias =
                    mediaCollectionWithMedia.mediaContainers.sortedBy { container -> container.mediaContainer.sort }.map {
                      // Each container's media is ordered by media sort, giving one item per media
                      // rather than one per container.
                      it.medias.sortedBy { media -> media.sort }.map { media ->
                        val id = media.id.toString()
                        // This flag drives both the isVideo argument and the content-type rule
                        // below.
                        val isVideo = media.isVideoResource
                        ContainerDeleteModel(
                          id,
                          it.mediaContainer.mediaCollectionId.orEmpty(),
                          status,
                          it.mediaContainer.containerType,
                          sourceState.selectedContainersIds.contains(id),
                          sourceState.sourceConfig.contentType.let { contentType ->
                            when (contentType) {
                              // ONLY_PHOTO enables only non-video media, ONLY_VIDEOS enables only
                              // video (the double not equals isVideo), and any other content type
                              // enables everything.
                              ContentType.ONLY_PHOTO -> isVideo.not()
                              ContentType.ONLY_VIDEOS -> isVideo.not().not()
                              else -> true
                            }
                          },
                          null,
                          false,
                          media.url.orEmpty(),
                          media.thumbUrl.orEmpty(),
                          isVideo,
                          false,
                          false,
                          1,
                        )
                      }
                    }

                  // Flattening keeps container order first and media order within each container.
                  mediaContainerWithMedias.flatten().toMutableList<DelegateItem>()
                    .apply {
                      // The check counts containers, not the flattened media items, against
                      // totalMedia.
                      if (mediaCollectionWithMedia.mediaContainers.size < mediaCollectionWithMedia.mediaCollection.totalMedia) {
                        add(LoadMoreItem.INSTANCE)
                      }
                    }
                }

              // Shown as the library's collection row: its title not in edit mode, not to be
              // rearranged, enabled.
              MediaCollection(
                id,
                name,
                status,
                badge,
                delegateItems,
                false,
                sourceState.expandedEllaRioIds
                  .contains(mediaCollectionWithMedia.mediaCollection.id),
                false,
                true,
              )
            }.filter { collectionItem -> collectionItem.containers.isNotEmpty() }
          
        // State is replaced as a whole copy before updateMediaList runs, so the list build reads
        // the new collections; both on the main thread, where the list's LiveData is set.
        withContext(Dispatchers.Main) {
        ma.state = ma.state.copy(
          ellaRio = list,
        )

          ma.updateMediaList()
        }
        
      }

  }
}
