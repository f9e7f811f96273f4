package com.symero.planyourgramScheduler.services.upload

import android.content.Context
import androidx.lifecycle.coroutineScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.MediaToUpload
import com.symero.planyourgramScheduler.data.model.media.isNotEmpty
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.data.source.remote.repositories.UploadMediaRepository
import com.symero.planyourgramScheduler.utils.showScheduledPostReminder
import kotlinx.coroutines.CoroutineExceptionHandler
import java.io.File

class UploadPresenter(val service: UploadObserver,
                      val dataSource: DataSource,
                      private val uploadRepository: UploadMediaRepository
) : UploadCallback {

    var pendingUpload: MediaToUpload? = null
    /**
     * This cast fails for any observer that is not an UploadService.
     */
    val scope = (service as UploadService).lifecycle.coroutineScope
    /**
     * Handler that swallows every exception raised in coroutines launched with it.
     */
    val workQueue = CoroutineExceptionHandler { _, _ -> }

    private suspend fun cleanUpWhenError(
        mediaToUpload: MediaToUpload,
        remainingList: MutableList<MediaToUpload>,
        remainingList1: MutableList<MediaToUpload>,
        throwable: Throwable
    ) {
        // The failure is recorded before cleanup, so it is reported even if cleanup throws.
        FirebaseCrashlytics.getInstance().recordException(throwable)
        cleanLocalUploadObjects(mediaToUpload, remainingList, remainingList1)
        // Runs after local cleanup, so the remaining-list checks still see the failed item.
        deleteContainerIfEmpty(mediaToUpload, remainingList1)
        (service as Context).showScheduledPostReminder(
            184,
            null,
            null,
            service.getString(R.string.upload_service_post_error_title),
            service.getString(R.string.upload_service_post_error_body),
            null,
            null
        )
    }

    private suspend fun cleanLocalUploadObjects(
        mediaToUpload: MediaToUpload,
        remainingList: MutableList<MediaToUpload>,
        remainingList1: MutableList<MediaToUpload>
    ) {
        pendingUpload = null
        mediaToUpload.containerId?.let {
            // A size of one means this item is the last one left, so its container's media state
            // goes with it.
            if (remainingList.size == 1) dataSource.deleteMediaState(it)
        }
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
        // Clearing the path stops a later cleanup pass from deleting the same file again.
        mediaToUpload.localPath = null
        if (mediaToUpload.shouldBePlaceholder) dataSource.fetchPublished(mediaToUpload.accountId!!, ContainerType.POST, null, mediaToUpload.accountPlatform!!)
    }

    private suspend fun deleteContainerIfEmpty(
        mediaToUpload: MediaToUpload,
        remainingList: MutableList<MediaToUpload>,
        ) {
        val containerId = mediaToUpload.containerId ?: return
        // Exactly one match means this item is the last one in its container; any other count
        // leaves the container in place.
        if (remainingList.filter { it.containerId == containerId }.size != 1) return

        val container = dataSource.getMediaContainerWithId(containerId)

        // A container that still holds media is kept even when no uploads remain for it.
        if (container != null && !container.isNotEmpty()) {
            dataSource.deleteContainer(listOf(containerId), true)
        }

    }
}
