/*
 * Turns queued media uploads into containers, either on the server or, when the server request
 * fails, as local records, and then hands off to the upload service. saveFilesLocally copies
 * picked files, stores one MediaToUpload per file and passes the list to checkForCashed.
 * checkForCashed launches checkForCashedBody on the service's lifecycle scope, which adds stored
 * uploads still lacking a server container and calls createContainer. createContainer,
 * createContainerBlock and processNextPhotoToUpload then call each other, each round removing one
 * group of media that share a creation timestamp, until the list is empty. The finish then either
 * starts UploadService and leaves the foreground, or goes round again through checkForCashed.
 */
package com.symero.planyourgramScheduler.services.container

import android.app.Service
import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.symero.planyourgramScheduler.data.model.BaseDataModel
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.FromType
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.media.MediaToUpload
import com.symero.planyourgramScheduler.data.model.media.MediaUploadState
import com.symero.planyourgramScheduler.data.model.media.State
import com.symero.planyourgramScheduler.data.model.user.Platform
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.data.source.remote.repositories.ContainerRepositoryMediaToUploadComparator
import com.symero.planyourgramScheduler.services.upload.UploadService
import com.symero.planyourgramScheduler.utils.MediaUtils
import com.symero.planyourgramScheduler.utils.shouldStartUploadService
import java.io.File
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Works on a ContainerCallback that must really be a ContainerService, because every finish path
 * casts it to reach lifecycleScope, presenter and stopForeground.
 */
class ContainerPresenter(
    private val service: ContainerCallback,
    val dataSource: DataSource
) {
    /**
     * Despite its name, this is an exception handler for coroutines launched with it. On an
     * error it clears the presenter and takes the service out of the foreground.
     */
    val scope = CoroutineExceptionHandler { _, _ ->
        val serviceCallback = service as ContainerService
        serviceCallback.presenter = null
        // Android 13 and later take the STOP_FOREGROUND_REMOVE flag, and older versions use the
        // boolean overload with the same effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            serviceCallback.stopForeground(Service.STOP_FOREGROUND_REMOVE)
        } else {
            serviceCallback.stopForeground(true)
        }
    }

    /**
     * Returns at once, and the work runs on the IO dispatcher under the clearing handler, so
     * callers cannot wait for it to finish.
     */
    fun checkForCashed(newMedias: MutableList<MediaToUpload>) {
        (service as ContainerService).lifecycleScope.launch(scope + Dispatchers.IO) {
            this@ContainerPresenter.checkForCashedBody(newMedias)
        }
    }

    /**
     * Ends the recursion when given an empty list; otherwise it takes the earliest media and
     * builds that media's container.
     */
    suspend fun createContainer(medias: MutableList<MediaToUpload>) {
        if (medias.isEmpty()) {
            val mediaToUpload = dataSource.getMediasToUpload()
            // Every stored upload has a container, so the pause and hand-off below finish the run;
            // if any stored upload lacks one, the run starts again with an empty list.
            if (mediaToUpload.none { upload -> upload.containerId == null }) {
                delay(300)
                val serviceCallback = service as ContainerService
                if (serviceCallback.shouldStartUploadService()) {
                    serviceCallback.startService(UploadService.newIntent(serviceCallback))
                }
                // Clearing presenter and leaving the foreground here matches the exception
                // handler, so a normal finish and a failure leave the service in the same state.
                serviceCallback.presenter = null
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    serviceCallback.stopForeground(Service.STOP_FOREGROUND_REMOVE)
                } else {
                    serviceCallback.stopForeground(true)
                }
                return
            } else {
                checkForCashed(mutableListOf())
                return
            }
        }
        // sortedBy is stable, so the comparator's order only breaks ties between equal timestamps;
        // for timestamps 200, 100 and 100 the first element is whichever 100 the comparator ranks
        // first.
        val priority = medias.sortedWith(ContainerRepositoryMediaToUploadComparator())
        val comparator = priority.sortedBy { it.timeStampCreatedAt }
        val firstMedia = comparator[0]

        // Without an accountId, this call stops without touching the remaining medias.
        val userId = firstMedia.accountId ?: return
        withContext(Dispatchers.IO) {
            this@ContainerPresenter.createContainerBlock(firstMedia, userId, medias)
        }

    }


    /**
     * Stored uploads that have no container on the server yet join the new ones.
     */
    suspend fun checkForCashedBody(newMedias: MutableList<MediaToUpload>) {
        // A null isServerContainerId fails the == false test, so only uploads explicitly marked as
        // local are added.
        dataSource.getMediasToUpload().filter { it.isServerContainerId == false }
            .let { newMedias.addAll(it) }

        createContainer(newMedias)
    }

    /**
     * Creates a server container for the first queued media, then continues with the remaining ones.
     */
    suspend fun createContainerBlock(firstToUpload: MediaToUpload, accountId: Int, medias: MutableList<MediaToUpload>) {
        withContext(Dispatchers.IO) {
            // A media with a collectionId gets a container inside that collection; any other media
            // gets a plain account container.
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
                false,
                containerType = firstToUpload.containerType,
                isReel = false
            )

            val requestSuccess = requestResult.success
            val requestData = (requestSuccess as? BaseDataModel<MediaContainer>)?.data
            if (requestData != null) {
                // Carousel files share one timeStampCreatedAt, so this picks up every slide of the
                // carousel; a single file matches only itself.
                val sameContainerIds = medias.filter { it.timeStampCreatedAt == firstToUpload.timeStampCreatedAt }
                    .apply {
                        forEach { media ->
                            media.presignedUrl = null
                            // Each media's upload URL is built from the new container's
                            // nextMediaUrl, and the old presigned URL is dropped.
                            media.uploadUrl = MediaUtils.buildUploadUrl(requestData.nextMediaUrl, media)
                            media.containerId = requestData.id
                            media.isServerContainerId = true
                            media.timeStampUpdatedAt = Date().time
                        }
                    }
                dataSource.saveMediasToUpload(sameContainerIds)

                // The container starts in the PAUSED state, and its carousel total is the size of
                // the group just saved.
                MediaUploadState().apply {
                    state = State.PAUSED
                    containerId = requestData.id
                    uploadProgress = 5f
                    isCarousel = firstToUpload.isCarousel
                    carouselUploaded = 1
                    carouselTotalCount = sameContainerIds.size
                }.also {
                    dataSource.saveMediaState(it)
                }

                processNextPhotoToUpload(firstToUpload, medias)
            }

            requestResult.failure?.let {
                withContext(Dispatchers.IO) {
                    // Placeholder media get no local container, but their group is still removed
                    // so the chain moves on.
                    if (!firstToUpload.shouldBePlaceholder) {
                        createLocalContainer(firstToUpload, this@ContainerPresenter, medias)
                    }
                    processNextPhotoToUpload(firstToUpload, medias)
                }
            }
        }
    }

    private suspend fun processNextPhotoToUpload(mediaToUpload: MediaToUpload, medias: MutableList<MediaToUpload>) {
        // The whole timestamp group is removed, and firstMedia belongs to the list, so each round
        // shrinks it by at least one.
        medias.removeAll { media -> media.timeStampCreatedAt == mediaToUpload.timeStampCreatedAt }
        return createContainer(medias)
    }

    companion object {
        suspend fun createLocalContainer(
            upload: MediaToUpload,
            presenter: ContainerPresenter,
            medias: MutableList<MediaToUpload>
        ) = with(presenter) {
            // Only media with no container and no collection get a local container.
            if (upload.containerId == null && upload.collectionId == null) {
                val origin = upload.accountPlatform?.let { accountPlatform ->
                    val type = if (upload.isReelsPlanning) ContainerType.REEL else upload.containerType
                    Platform.define(accountPlatform).origin(type)
                }
                // Local containers are placed before the first stored position
                val position = dataSource.getFirstPosition() - 1
                val mediaContainer = MediaContainer(
                    position, null, upload.accountId, null, upload.localPath, null, null, null,
                    null, null, null, null, upload.isVideo, null, upload.isCarousel, true,
                    upload.localPath, upload.localPath, upload.localPath, null, null, null, null,
                    origin, null, false, null, upload.containerType, position, upload.localPath
                )
                // The id returned by the store becomes the containerId, and isServerContainerId =
                // false marks it as local so that checkForCashedBody queues it again later.
                val containerId = dataSource.saveMediaContainer(mediaContainer)
                val newMedias = medias.filter { source ->
                    source.timeStampCreatedAt == upload.timeStampCreatedAt
                }
                newMedias.forEach { media ->
                    media.apply {
                        presignedUrl = null
                        uploadUrl = null
                        this.containerId = containerId
                        isServerContainerId = false
                        timeStampUpdatedAt = Date().time
                    }
                }
                dataSource.saveMediasToUpload(newMedias)
                val mediaUploadState = MediaUploadState().apply {
                    this.state = State.PAUSED
                    this.containerId = containerId
                    this.containerId = containerId
                    uploadProgress = 5f
                    isCarousel = upload.isCarousel
                    carouselUploaded = 1
                    carouselTotalCount = newMedias.size
                }
                dataSource.saveMediaState(mediaUploadState)
            }
        }
    }
}

/**
 * Stores one MediaToUpload per path, then starts container creation and records stats.
 */
suspend fun saveFilesLocally(userId: Int?, presenter: ContainerPresenter, paths: List<String>, placeholderTargetId: String? = null, mixpanelEventUploadType: String? = null, accountPlatform: String?, collectionId: String? = null, dir: File?, isCarousel: Boolean, containerType: ContainerType) {

        with(presenter) {
            val newList = mutableListOf<MediaToUpload>()
            val timeStamp = Date().time
            // When no userId is passed, the local user's active account is used.
            val accountId = userId ?: dataSource.getLocalUser()?.activeAccountId

            for (i in paths.indices) {

                // A 50 ms pause keeps Date().time distinct for each non-carousel file, so the
                // timestamp grouping never joins separate single uploads.
                delay(50L)

                val mediaToUpload = MediaToUpload().apply {
                    this.accountId = accountId
                    this.localPath = MediaUtils.copyToDirectory(dir, paths[i])
                    this.isVideo = !MediaUtils.isImagePath(paths[i])
                    this.isCarousel = isCarousel
                    this.containerType = containerType
                    // Carousel files all share the timestamp taken before the loop, which groups
                    // them into one container.
                    this.timeStampCreatedAt = if (isCarousel) timeStamp else Date().time
                    this.timeStampUpdatedAt = Date().time
                    this.orderNumber = i
                    this.accountPlatform = accountPlatform
                    // Only a video that is not part of a carousel and is of type POST is planned
                    // as a reel.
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
                    // The id returned by saving is written back onto the same object that goes
                    // into newList.
                    this.id = dataSource.saveMediaToUpload(this)
                }

                newList.add(mediaToUpload)
            }

            // checkForCashed only launches the work, so the stats below are sent before the
            // containers exist.
            checkForCashed(newList)

            // The label is "share to plann" when the upload type is "share-to-plann", otherwise
            // "Collections" when a collectionId is given, and otherwise "Grid".
            dataSource.sendMixpanelMediaUploadedStats(if (placeholderTargetId != null) "Reel Placeholder Upload" else "Upload Media", mixpanelEventUploadType.toString(), accountPlatform.toString(), null, newList, if (mixpanelEventUploadType == "share-to-plann")"share to plann" else if (collectionId != null) "Collections" else "Grid")
        }
    }
