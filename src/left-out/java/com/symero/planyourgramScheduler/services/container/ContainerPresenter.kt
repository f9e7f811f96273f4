package com.symero.planyourgramScheduler.services.container

import com.symero.planyourgramScheduler.data.model.BaseDataModel
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.FromType
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.media.MediaToUpload
import com.symero.planyourgramScheduler.data.model.media.MediaUploadState
import com.symero.planyourgramScheduler.data.model.media.State
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.utils.MediaUtils
import java.io.File
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContainerPresenter(
    private val dataSource: DataSource,
    private val scope: CoroutineScope
) {
    fun checkForCashed(newMedias: MutableList<MediaToUpload>) {
        scope.launch {
            // Only medias without a server container id are re-queued; ones already holding one
            // are skipped so a container is not created twice.
            dataSource.getMediasToUpload().filter { it.isServerContainerId == false }
                .let { newMedias.addAll(it) }

            createContainer(newMedias)
        }
    }

    // Creates a server container for the first queued media, then continues with the remaining ones.
    suspend fun createContainer(medias: MutableList<MediaToUpload>) {
        // An empty list ends the recursion; a first media with no account id also stops the whole
        // remaining queue, not just that media.
        val firstToUpload = medias.firstOrNull() ?: return
        val accountId = firstToUpload.accountId ?: return

        withContext(Dispatchers.IO) {
            val requestResult = if (firstToUpload.collectionId != null) {
                dataSource.createContainerForMediaCollection(
                    firstToUpload.localPath ?: "",
                    accountId,
                    firstToUpload.containerType,
                    requireNotNull(firstToUpload.collectionId),
                    firstToUpload.isReelsPlanning
                )
            } else dataSource.createContainer(
                accountId,
                firstToUpload.isVideo ?: false,
                firstToUpload.localPath ?: "",
                firstToUpload.containerId,
                firstToUpload.containerType,
                isCarousel = firstToUpload.isCarousel ?: false,
                platform = firstToUpload.accountPlatform,
                isReelsPlanning = firstToUpload.isReelsPlanning,
                placeholderMediaId = firstToUpload.placeholderTargetId
            )

            val requestSuccess = requestResult.success
            val requestData = (requestSuccess as? BaseDataModel<MediaContainer>)?.data
            if (requestData != null) {
                // Medias are grouped by creation timestamp, not by container id, because before
                // this call they have no server container id yet.
                val sameContainerIds = medias.filter { it.timeStampCreatedAt == firstToUpload.timeStampCreatedAt }
                    .apply {
                        forEach { media ->
                            media.presignedUrl = null
                            media.uploadUrl = MediaUtils.buildUploadUrl(requestData.nextMediaUrl, media)
                            media.containerId = requestData.id
                            media.isServerContainerId = true
                            media.timeStampUpdatedAt = Date().time
                        }
                    }
                dataSource.saveMediasToUpload(sameContainerIds)

                MediaUploadState().apply {
                    state = State.PAUSED
                    containerId = requestData.id
                    // Container creation is counted as the first 5% of progress, and the carousel
                    // counter starts at 1 with the group size as total.
                    uploadProgress = 5f
                    isCarousel = firstToUpload.isCarousel
                    carouselUploaded = 1
                    carouselTotalCount = sameContainerIds.size
                }.also {
                    dataSource.saveMediaState(it)
                }

                processNextPhotoToUpload(firstToUpload, medias)
            }

            // On failure the group still moves on, so one failed request does not stall the rest
            // of the queue; placeholder medias get no local container.
            requestResult.failure?.let {
                withContext(Dispatchers.IO) {
                    if (!firstToUpload.shouldBePlaceholder) {
                        createLocalContainer(firstToUpload, this@ContainerPresenter, medias)
                    }
                    processNextPhotoToUpload(firstToUpload, medias)
                }
            }
        }
    }

    private suspend fun processNextPhotoToUpload(mediaToUpload: MediaToUpload, medias: MutableList<MediaToUpload>) {
        // Every media sharing the first media's creation timestamp is dropped here, so a whole
        // carousel leaves the queue in one step; without this removal createContainer would pick
        // the same first media again and recurse forever.
        medias.removeAll { media -> media.timeStampCreatedAt == mediaToUpload.timeStampCreatedAt }
        return createContainer(medias)
    }

    suspend fun createLocalContainer(m: MediaToUpload, presenter: ContainerPresenter, medias: MutableList<MediaToUpload>) {

    }

    fun saveFilesLocally(userId: Int?, paths: List<String>, placeholderTargetId: String? = null, mixpanelEventUploadType: String? = null, accountPlatform: String?, collectionId: String? = null, dir: File, isCarousel: Boolean, containerType: ContainerType) {

        scope.launch {
            val newList = mutableListOf<MediaToUpload>()
            val timeStamp = Date().time
            // An explicit userId wins; otherwise the local user's active account is used, and it
            // may still be null.
            val accountId = userId ?: dataSource.getLocalUser()?.activeAccountId

            for (i in paths.indices) {

                // Spaces out successive Date().time reads so non-carousel medias do not get equal
                // timestamps and get grouped as one container by mistake.
                delay(50L)

                val mediaToUpload = MediaToUpload().apply {
                    this.accountId = accountId
                    this.localPath = MediaUtils.copyMediaFile(dir, paths[i])
                    this.isVideo = !MediaUtils.isImagePath(paths[i])
                    this.isCarousel = isCarousel
                    this.containerType = containerType
                    // Carousel items share one timestamp so createContainer groups them into a
                    // single container; single medias each take a fresh time, and the 50 ms delay
                    // above keeps those values apart.
                    this.timeStampCreatedAt = if (isCarousel) timeStamp else Date().time
                    this.timeStampUpdatedAt = Date().time
                    this.orderNumber = i
                    this.accountPlatform = accountPlatform
                    // Only a single video posted as a POST counts as reels planning; carousels and
                    // images never do.
                    this.isReelsPlanning =
                        !MediaUtils.isImagePath(paths[i]) && !isCarousel && containerType == ContainerType.POST
                    this.placeholderTargetId = placeholderTargetId
                    this.collectionId = collectionId
                    this.fromType = if (isCarousel) null else {
                        if (collectionId == null)
                            FromType.GRID
                        else
                            FromType.MEDIA_COLLECTION
                    }
                    // The returned id is stored so later saves refer to the same persisted record.
                    this.id = dataSource.saveMediaToUpload(this)
                }

                newList.add(mediaToUpload)
            }

            checkForCashed(newList)

            dataSource.sendMixpanelMediaUploadedStats(if (placeholderTargetId != null) "Reel Placeholder Upload" else "Upload Media", mixpanelEventUploadType.toString(), accountPlatform.toString(), null, newList, if (mixpanelEventUploadType == "share-to-plann")"share to plann" else if (collectionId != null) "Collections" else "Grid")
        }
    }

}
