package com.symero.planyourgramScheduler.services.container

import android.app.Service
import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.media.MediaToUpload
import com.symero.planyourgramScheduler.data.model.media.MediaUploadState
import com.symero.planyourgramScheduler.data.model.media.State
import com.symero.planyourgramScheduler.data.model.user.Platform
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.screens.schedule.create_page.SortComparator
import com.symero.planyourgramScheduler.services.upload.UploadService
import com.symero.planyourgramScheduler.utils.shouldStartUploadService
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContainerPresenter(
    private val service: ContainerCallback,
    private val dataSource: DataSource
) {
    /**
     * Despite its name, this is an exception handler that ignores every error in coroutines
     * launched with it.
     */
    val scope = CoroutineExceptionHandler { _, _ -> }

    fun checkForCashed(newMedias: MutableList<MediaToUpload>) {
        (service as ContainerService).lifecycleScope.launch(scope + Dispatchers.IO) {
            this@ContainerPresenter.checkForCashedBody(newMedias)
        }
    }

    /**
     * An empty list means "check stored uploads". Once every stored upload has a container, the
     * service hands off to the upload service and leaves the foreground. Otherwise it checks the
     * stored uploads again.
     */
    suspend fun createContainer(medias: MutableList<MediaToUpload>) {
        if (medias.isEmpty()) {
            val mediaToUpload = dataSource.getMediasToUpload()
            if (mediaToUpload.none { upload -> upload.containerId == null }) {
                // This short pause comes before the hand-off to the upload service.
                delay(300)
                val serviceCallback = service as ContainerService
                if (serviceCallback.shouldStartUploadService()) {
                    serviceCallback.startService(UploadService.newIntent(serviceCallback))
                }
                // Clearing the presenter makes the next start command build a fresh one.
                serviceCallback.presenter = null
                // API 33 replaces the boolean form of stopForeground with a flag.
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
        // Two stable sorts: the second comparator is the primary order and the first only breaks
        // its ties. The head of the result is then used.
        val priority = medias.sortedWith(SortComparator(7))
        val comparator = priority.sortedWith(SortComparator(8))
        val firstMedia = comparator[0]

        // An upload with no account id stops the whole batch.
        val userId = firstMedia.accountId ?: return
        withContext(Dispatchers.IO) {
            this@ContainerPresenter.createContainerBlock(firstMedia, userId, medias)
        }

    }

    companion object {
        suspend fun createLocalContainer(
            upload: MediaToUpload,
            presenter: ContainerPresenter,
            medias: MutableList<MediaToUpload>
        ) = with(presenter) {
            // Uploads that already have a container or belong to a collection are left untouched.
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
                val containerId = dataSource.saveMediaContainer(mediaContainer)
                // Medias sharing this creation timestamp form one group and all go into the new
                // container.
                val newMedias = medias.filter { source ->
                    source.timeStampCreatedAt == upload.timeStampCreatedAt
                }
                newMedias.forEach { media ->
                    media.apply {
                        // Upload URLs are cleared so they are requested again for the new local
                        // container.
                        presignedUrl = null
                        uploadUrl = null
                        this.containerId = containerId
                        serverContainerId = false
                        timeStampUpdatedAt = Date().time
                    }
                }
                dataSource.saveMediasToUpload(newMedias)
                // A new container starts paused at 5% progress with one carousel item counted as
                // uploaded.
                val mediaUploadState = MediaUploadState().apply {
                    this.state = State.PAUSED
                    this.containerId = containerId
                    this.containerId = containerId
                    uploadProgress = 5f
                    carousel = upload.isCarousel
                    carouselUploaded = 1
                    carouselTotalCount = newMedias.size
                }
                dataSource.saveMediaState(mediaUploadState)
            }
        }
    }
}
