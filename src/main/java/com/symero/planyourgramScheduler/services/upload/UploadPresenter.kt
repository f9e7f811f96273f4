/*
 * Moves stored media uploads forward one at a time through three server steps: get a presigned
 * URL, send the file to it, then attach the public URL to a post, story or reel container.
 * checkForCashed reloads the queue and claims the first item with a container into pendingUpload.
 * It picks the step from which of the item's presignedUrl and publicUrl are filled, and a
 * successful step clears pendingUpload and saves the item. Validation errors and failed requests,
 * except timeouts and a forbidden upload, go through cleanUpWhenError, which drops the item, its
 * file and, for the last of a batch, its state and empty container.
 */
package com.symero.planyourgramScheduler.services.upload

import android.webkit.MimeTypeMap
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.RequestResult.FailureType
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.media.MediaToUpload
import com.symero.planyourgramScheduler.data.model.media.State
import com.symero.planyourgramScheduler.data.model.user.PresignedUrlBody
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.data.model.user.brand.Brand
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.data.source.remote.repositories.UploadMediaRepository
import com.symero.planyourgramScheduler.utils.MediaUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import extensions.intOrZero
import android.content.Context
import androidx.lifecycle.coroutineScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.media.MediaContainerKt.isNotEmpty
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Expects service to be an UploadService, cast for its lifecycle scope and stopUploading, and a
 * Context for strings and notifications; any other UploadObserver fails with ClassCastException,
 * already at construction through the scope cast.
 */
class UploadPresenter(val service: UploadObserver,
                      val dataSource: DataSource,
                      private val uploadRepository: UploadMediaRepository
) : UploadCallback {

    /**
     * The item currently claimed for processing, or null when no step is running. checkForCashed
     * starts a step only while it is null. Success, a forbidden upload and cleanup set it back to
     * null, while a request timeout leaves it set.
     */
    var pendingUpload: MediaToUpload? = null
    /**
     * Coroutines launched here are tied to the service lifecycle and are cancelled when it is
     * destroyed.
     */
    val scope = (service as UploadService).lifecycle.coroutineScope
    /**
     * Handler that records every exception raised in coroutines launched with it and frees the queue.
     */
    val workQueue = CoroutineExceptionHandler { _, throwable ->
        pendingUpload = null
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    /**
     * remainingList holds the queued items that share this item's timeStampCreatedAt, and
     * remainingList1 holds the whole snapshot of queued items with a container; both still include
     * the failed item, which the count checks in the helpers rely on.
     */
    private suspend fun cleanUpWhenError(
        mediaToUpload: MediaToUpload,
        remainingList: List<MediaToUpload>,
        remainingList1: List<MediaToUpload>,
        throwable: Throwable
    ) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
        // The item's row is deleted before the container is checked, so the container lookup sees
        // the store without it.
        cleanLocalUploadObjects(mediaToUpload, remainingList, remainingList1)
        deleteContainerIfEmpty(mediaToUpload, remainingList1)
        // Shows the same generic error notification for every cause; the reason itself goes only
        // to Crashlytics.
        MediaUtils.showNotification(
            184,
            service as Context,
            null,
            null,
            service.getString(R.string.upload_service_post_error_title),
            service.getString(R.string.upload_service_post_error_body),
            null,
            null
        )
    }

    /**
     * The success path of step 4 calls this too, so it runs for both finished and abandoned items;
     * both lists are counted with this item included.
     */
    private suspend fun cleanLocalUploadObjects(
        mediaToUpload: MediaToUpload,
        remainingList: List<MediaToUpload>,
        remainingList1: List<MediaToUpload>
    ) {
        pendingUpload = null
        mediaToUpload.containerId?.let {
            // Deletes the media state only for the batch's last item: for three items queued with
            // one timestamp, the first two passes see sizes 3 and 2 and keep the state, and the
            // third sees 1 and deletes it.
            if (remainingList.size == 1) dataSource.deleteMediaState(it)
        }
        // The id must be set; a null id throws here, skipping the file and placeholder work below,
        // and the exception handler then frees pendingUpload.
        dataSource.deleteMediaToUpload(mediaToUpload.id!!)
        mediaToUpload.localPath?.let { localPath ->
            remainingList1.let {
                mediaToUpload1 ->
                // Keep the file while another pending upload still points to it
                if (mediaToUpload1.count { it.localPath == localPath } <= 1) {
                    File(localPath).delete()
                }
            }
        }
        // Clears the path only on this in-memory object, whose stored row is already deleted.
        mediaToUpload.localPath = null
        // Placeholder items trigger a fetch of published posts for the account; accountId and
        // accountPlatform must be set or this throws.
        if (mediaToUpload.shouldBePlaceholder) dataSource.fetchPublished(mediaToUpload.accountId!!, ContainerType.POST, null, mediaToUpload.accountPlatform!!)
    }

    /**
     * Removes the container only when this item was the last queued one for it and isNotEmpty
     * finds nothing left in the stored container.
     */
    private suspend fun deleteContainerIfEmpty(
        mediaToUpload: MediaToUpload,
        remainingList: List<MediaToUpload>,
        ) {
        val containerId = mediaToUpload.containerId ?: return
        // The snapshot still includes this item, so exactly 1 means no sibling upload remains;
        // with two queued items for container 7, the first failure returns here and only the
        // second can delete it.
        if (remainingList.filter { it.containerId == containerId }.size != 1) return

        val container = dataSource.getMediaContainerWithId(containerId)

        // A container missing from the store is left alone.
        if (container != null && !isNotEmpty(container)) {
            dataSource.deleteContainer(listOf(containerId), true)
        }

    }

    /**
     * Each change of the stored uploads moves the queue one step on.
     */
    fun processChangedFiles(changedList: List<MediaToUpload>) = checkForCashed()

    /**
     * Each call rereads the queue and, when nothing is claimed, starts at most one step for the
     * first item, so an upload needs several calls to pass through all its steps.
     */
    fun checkForCashed() {
        scope.launch(Dispatchers.IO) {
            val mediaToUpload = dataSource.getMediasToUpload()
            // Items without a container are never processed here, and they don't keep the service
            // running when the rest of the queue is empty.
            val validOnes = mediaToUpload.filter { it.containerId != null }
            // An unsynchronized early check that two calls can both pass; the binding claim is
            // made under the lock below.
            if (pendingUpload == null) {
                // Runs with workQueue, so an exception anywhere in the step is recorded and
                // pendingUpload is freed.
                scope.launch(Dispatchers.IO + workQueue) {
                    // No more pending upload.
                    if (validOnes.isEmpty() && pendingUpload == null) {
                        (service as UploadService).stopUploading()
                        return@launch
                    }
                    // Locks on the presenter so that only one coroutine moves pendingUpload from
                    // null to the first item; a coroutine that finds it already set returns
                    // without work.
                    val claimed = synchronized(this@UploadPresenter) {
                        if (pendingUpload != null) false else {
                            pendingUpload = validOnes[0]
                            true
                        }
                    }
                    if (!claimed) return@launch
                    // Neither URL set means step 2, a presigned URL means step 3, and only a
                    // public URL means step 4.
                    pendingUpload?.let {
                        val presignedUrl = it.presignedUrl
                        val publicUrl = it.publicUrl
                        if (presignedUrl.isNullOrEmpty() && publicUrl.isNullOrEmpty()) {
                            // [Step 2] Do the very first step -> Generate presignedUrl.
                            withContext(Dispatchers.IO) {
                                // Items sharing the creation timestamp form one batch; cleanup
                                // uses its size to decide whether the media state can go.
                                val currentIdObjectToRemove =
                                    validOnes.filter { o -> o.timeStampCreatedAt == it.timeStampCreatedAt }
                                // A missing brand, or one without a uuid, leaves brandUUID empty,
                                // which fails the first check below.
                                val localUser = dataSource.getLocalUser()
                                val accountId = localUser?.activeAccountId
                                val account = dataSource
                                    .getActiveUserAccountWithId(accountId.intOrZero()) as UserAccount?
                                val brand =
                                    dataSource.getBrand(account?.brandId.intOrZero()) as Brand?
                                val brandUUID = brand?.uuid ?: ""
                                // Stored on the item only if it is saved after a presigned URL is
                                // obtained; step 4 posts under this account.
                                it.accountId = accountId
                                val extension = MediaUtils.getFileExtension(it.localPath.orEmpty())
                                val mimeType = MimeTypeMap.getSingleton()
                                    .getMimeTypeFromExtension(extension)
                                val file = File(it.localPath.orEmpty())
                                // A missing file gives size 0, so it fails the same check as an
                                // empty file.
                                val fileSize = if (file.exists()) file.length() else 0L
                                // Checks run in the order brand, size, type, so an item failing
                                // several reports only the first.
                                when {
                                    brandUUID.isEmpty() -> {
                                        cleanUpWhenError(
                                            it,
                                            currentIdObjectToRemove,
                                            validOnes,
                                            GeneratePresignedUrlException("brand_uuid is empty")
                                        )
                                    }
                                    fileSize == 0L -> {
                                        cleanUpWhenError(
                                            it,
                                            currentIdObjectToRemove,
                                            validOnes,
                                            GeneratePresignedUrlException("File size is empty")
                                        )
                                    }
                                    // Fails when the extension has no MIME type or OkHttp cannot
                                    // parse the one found.
                                    mimeType?.toMediaTypeOrNull() == null -> {
                                        cleanUpWhenError(
                                            it,
                                            currentIdObjectToRemove,
                                            validOnes,
                                            GeneratePresignedUrlException("File extension is not recognised: ${mimeType.orEmpty()}")
                                        )
                                    }
                                    else -> {
                                        // Only the file's type and byte size go with this request,
                                        // not its content; uploadUrl is sent as path.
                                        val body = PresignedUrlBody(
                                            brandUuid = brandUUID,
                                            path = it.uploadUrl.orEmpty(),
                                            contentType = mimeType,
                                            fileSize = fileSize
                                        )
                                        val result = dataSource.generatePresignedUrl(body)
                                        // Saving the item with a presigned URL sends it to step 3
                                        // on the next pass; publicUrl is kept for step 4.
                                        result.success?.data?.let { data ->
                                            it.presignedUrl = data.presignedUrl
                                            it.publicUrl = data.publicUrl
                                            // A reply without a presigned URL cannot reach step 3,
                                            // so the item is dropped.
                                            if (data.presignedUrl.isNullOrEmpty()) {
                                                cleanUpWhenError(
                                                    it,
                                                    currentIdObjectToRemove,
                                                    validOnes,
                                                    GeneratePresignedUrlException("Presigned url is empty")
                                                )
                                            } else {
                                                pendingUpload = null
                                                dataSource.saveMediaToUpload(mediaToUpload = it)
                                            }
                                        }
                                        // A timeout stops the service without deleting or saving
                                        // the item, so the stored item is still at step 2.
                                        result.failure?.let { failure ->
                                            if (failure.type.code == FailureType.REQUEST_TIMEOUT.code) {
                                                (service as UploadService).stopUploading()
                                            } else {
                                                cleanUpWhenError(
                                                    it,
                                                    currentIdObjectToRemove,
                                                    validOnes,
                                                    GeneratePresignedUrlException("${failure.type.code} ${failure.message}")
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (presignedUrl.isNullOrEmpty().not()) {
                            // [Step 3] Use [presignedUrl] from the very first step -> Do the request to upload it.
                            withContext(Dispatchers.IO) {
                                val extension = MediaUtils.getFileExtension(it.localPath.orEmpty())
                                val mimeType = MimeTypeMap.getSingleton()
                                    .getMimeTypeFromExtension(extension)
                                val file = File(it.localPath.orEmpty())
                                // Each progress callback updates the container's media state in
                                // its own coroutine; values above 98 are capped, so 99.5 is stored
                                // as 98, and only step 4 sets COMPLETE.
                                val listener: (Float) -> Unit = { progress ->
                                    scope.launch(Dispatchers.IO) {
                                        val mediaState = dataSource
                                            .getMediaStateWithContainerId(it.containerId!!)
                                        mediaState?.let { media ->
                                            // If we are at 100%, we will wait for the next request to be completed before we set it to 100.
                                            media.uploadProgress =
                                                if (progress > 98f) 98f else progress
                                            dataSource.saveMediaState(media)
                                        }
                                    }
                                }
                                val requestFile =
                                    ProgressRequestBody(mimeType.orEmpty(), file, listener)
                                val result = uploadRepository.uploadMedia(
                                    mimeType = mimeType.orEmpty(),
                                    presignedUrl = presignedUrl.orEmpty(),
                                    media = requestFile
                                )
                                // The local file is removed unless another queued item still uses
                                // the path; clearing presignedUrl while keeping publicUrl sends
                                // the saved item to step 4.
                                result.success?.let { _ ->
                                    if (file.exists() && validOnes.count { o -> o.localPath == it.localPath } <= 1) {
                                        file.delete()
                                    }
                                    it.presignedUrl = null
                                    pendingUpload = null
                                    dataSource.saveMediaToUpload(mediaToUpload = it)
                                }
                                result.failure?.let { failure ->
                                    // Repeat the whole process -> generate a new presignedUrl and upload again.
                                    when (failure.type.code) {
                                        // The item is kept and not reported; with both URLs
                                        // cleared it is saved back at step 2.
                                        FailureType.FORBIDDEN.code -> {
                                            it.presignedUrl = null
                                            it.publicUrl = null
                                            pendingUpload = null
                                            dataSource.saveMediaToUpload(mediaToUpload = it)
                                        }
                                        // The item stays stored at step 3 with its presigned URL.
                                        FailureType.REQUEST_TIMEOUT.code -> {
                                            (service as UploadService).stopUploading()
                                        }
                                        else -> {
                                            // Any other failure code drops the item as an upload
                                            // error.
                                            val currentIdObjectToRemove =
                                                validOnes.filter { o -> o.timeStampCreatedAt == it.timeStampCreatedAt }
                                            cleanUpWhenError(
                                                it,
                                                currentIdObjectToRemove,
                                                validOnes,
                                                UploadException("${failure.type.code}")
                                            )
                                        }
                                    }
                                }
                            }
                        } else if (presignedUrl.isNullOrEmpty() && publicUrl.isNullOrEmpty().not()) {
                            // [Step 4] Generate the post_media_id based on public_url.
                            // [Step 4.1] If present, retrieve states and update the progress bar.
                            withContext(Dispatchers.IO) {
                                val currentIdObjectToRemove =
                                    validOnes.filter { o -> o.timeStampCreatedAt == it.timeStampCreatedAt }
                                // An update replaces the media of an existing postMediaId;
                                // otherwise new media is added to the item's container under its
                                // account. Both when expressions yield a value, so each must list
                                // every ContainerType.
                                val result =
                                    if (it.isUpdate == true) {
                                        when (it.containerType) {
                                            ContainerType.POST -> dataSource.updatePostMedia(
                                                it.postMediaId.intOrZero(),
                                                it.publicUrl.orEmpty()
                                            )
                                            ContainerType.STORY -> dataSource.updateStoryMedia(
                                                it.postMediaId.intOrZero(),
                                                it.publicUrl.orEmpty()
                                            )
                                            ContainerType.REEL -> dataSource.updateReelMedia(
                                                it.postMediaId.intOrZero(),
                                                it.publicUrl.orEmpty()
                                            )
                                        }
                                    } else {
                                        when (it.containerType) {
                                            ContainerType.POST -> dataSource.postMedia(
                                                it.accountId.intOrZero(),
                                                it.containerId.intOrZero(),
                                                publicUrl.orEmpty()
                                            )
                                            ContainerType.STORY -> dataSource.postStoryMedia(
                                                it.accountId.intOrZero(),
                                                it.containerId.intOrZero(),
                                                publicUrl.orEmpty()
                                            )
                                            ContainerType.REEL -> dataSource.postReelMedia(
                                                it.accountId.intOrZero(),
                                                it.containerId.intOrZero(),
                                                publicUrl.orEmpty()
                                            )
                                        }
                                    }
                                result.success?.let { model -> /* [Step 5] data is completely sent to the server. */
                                    if (model.success == true) {
                                        it.containerId?.let { containerId ->
                                         val mediaState =   dataSource.getMediaStateWithContainerId(containerId.toInt())
                                            // Inside this block it is the media state, not the
                                            // upload item.
                                            mediaState?.let {
                                                // The count is compared before it is raised: with
                                                // carouselTotalCount 3, a call that finds 2 stores 3
                                                // at 5 percent, and only a later call that finds 3
                                                // marks it COMPLETE at 98; a null count becomes 1.
                                                if (it.isCarousel == true) {
                                                    if (it.carouselUploaded == it.carouselTotalCount) {
                                                        it.uploadProgress =  98f
                                                        it.state = State.COMPLETE
                                                    } else {
                                                        it.uploadProgress = 5f
                                                        it.carouselUploaded = (it.carouselUploaded ?: 0) + 1
                                                    }
                                                } else {
                                                    // A single media item completes at once, keeping the
                                                    // progress the upload listener last set.
                                                    it.state = State.COMPLETE
                                                }
                                                dataSource.saveMediaState(it)
                                            }
                                        }
                                        // Deletes the finished item and its file as on failure but
                                        // without a notification; for a batch's last item this
                                        // also deletes the media state just saved.
                                        cleanLocalUploadObjects(
                                            it,
                                            currentIdObjectToRemove,
                                            validOnes
                                        )
                                        (model.data as MediaContainer?)?.accountId?.let {
                                            // Here it is the accountId of the returned container,
                                            // whose brand media limit is refreshed.
                                            dataSource.updateBrandMediaLimit(it)
                                        }
                                    } else {
                                        // The item is not saved, so it stays at step 4 and is
                                        // posted again on the next pass.
                                        pendingUpload = null
                                    }
                                }
                                // A timeout leaves the item at step 4 with its public URL; other
                                // failures drop it.
                                result.failure?.let { failure ->
                                    if (failure.type.code == FailureType.REQUEST_TIMEOUT.code) {
                                        (service as UploadService).stopUploading()
                                    } else cleanUpWhenError(
                                        it,
                                        currentIdObjectToRemove,
                                        validOnes,
                                        PostMediaUploadException("${failure.type.code} ${failure.message}")
                                    )
                                }
                            }
                        } else {
                            val currentIdObjectToRemove =
                                validOnes.filter { o -> o.timeStampCreatedAt == it.timeStampCreatedAt }
                            cleanUpWhenError(
                                it, currentIdObjectToRemove,
                                validOnes, UnknownException()
                            )
                        }
                    }
                }
            }
        }
    }
}
