/*
 * Uploads cached terminations in stages chosen by their status: state logs first, then
 * attachments, then removal of the cached record and its files. start queues a job under "CRASH",
 * and each termination enters syncStateLogs. Any stage that doesn't apply to the termination hands
 * it to the next stage. NetworkManager and Limiter are shared through ServiceLocator's map of weak
 * references, created lazily while holding a lock on ServiceLocator. All attachment uploads of one
 * termination report to one UploadCallback, whose counter decides when cleanup runs.
 */
package com.instabug.terminations.sync

import app.bugreport.UploadCallback
import com.instabug.library.model.Attachment
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.networkv2.request.RequestParameter
import com.instabug.library.util.InstabugUtils
import com.instabug.terminations.di.ServiceLocator
import app.jalmeria.DBUtil
import app.camera.CrashGuard
import java.io.File
import java.lang.ref.WeakReference
import limiter.Limiter
import logging.DebugLog
import model.Termination
import multipart.MultipartFile
import networking.ApiRequestBuilder
import requeststate.withState

internal class TerminationSyncManager : com.instabug.library.NetworkJob() {

    /**
     * Reuses the NetworkManager held under its class-name key. If no entry exists, or its referent
     * has been collected, it creates a new one and stores a weak reference to it. Locking on
     * ServiceLocator uses the same monitor as ServiceLocator.getCache.
     */
    private val networkManager by lazy {
        synchronized(ServiceLocator) {
            val key = NetworkManager::class.toString()
            val weakInstance = ServiceLocator.getWeakInstance(key)
            (weakInstance as NetworkManager?) ?: kotlin.run {
                val instance = NetworkManager()
                ServiceLocator.instances[key] = WeakReference(instance)
                instance
            }
        }
    }

    /**
     * Built the same way as networkManager. Its handler clears the termination's state and deletes
     * it from the cache, but the delete happens only when an application context is available.
     */
    private val limiter by lazy {
        val handler: (Termination) -> Unit = { termination ->
            termination.state = null
            ServiceLocator.context?.let { ServiceLocator.getCache().delete(it, termination) }
        }
        synchronized(ServiceLocator) {
            val key = Limiter::class.toString()
            val weakInstance = ServiceLocator.getWeakInstance(key)
            (weakInstance as Limiter?) ?: kotlin.run {
                val instance = Limiter(
                    CrashGuard.getInstance(),
                    handler,
                    null
                )
                ServiceLocator.instances[key] = WeakReference(instance)
                instance
            }
        }
    }

    override fun start() {
        enqueueJob("CRASH") { termination ->
            syncStateLogs(termination)
        }
    }

    /**
     * The first call creates the limiter, or fetches it from ServiceLocator.
     */
    internal fun getLimiter(): Limiter = limiter

    private fun syncStateLogs(termination: Termination) {
        // Only status 2 still has its state logs to upload
        if (termination.status != 2) {
            syncAttachments(termination)
            return
        }

        // With crash token "abc" the URL becomes "/crashes/abc/state_logs". A null token passes
        // null to url.
        val request = ApiRequestBuilder()
            .url(termination.crashToken?.let { "/crashes/:crash_token/state_logs".replace(Regex(":crash_token"), it) })
            .method("POST")
            .withState(termination.state)
            .apply {
                // Log entries with a null key are skipped, and null values are sent as empty
                // strings.
                termination.state?.logsItems
                    ?.filter { it.key != null }
                    ?.forEach { addParameter(RequestParameter(it.key, it.value ?: "")) }
            }.build()

        val callback =
            UploadCallback(
                termination,
                InstabugUtils::logDebug,
                InstabugUtils::handleThrowable
            )

        InstabugUtils.logDebug("IBG-CR", "Uploading logs for termination ${termination.id}")

        networkManager.doRequestOnSameThread(
            1,
            request,
            callback
        )
    }

    private fun syncAttachments(termination: Termination) {
        // Only status 4 still has its attachments to upload
        if (termination.status != 4) {
            cleanUpTermination(termination)
            return
        }

        // Counts finished attachment uploads. It is compared against the number of attachments
        // left after the filters.
        var counter = 0
        // Starts at the full attachment count and is replaced by the filtered count in the also
        // step. That step runs before any request is sent. For example, with three attachments
        // where one fails decryption, expected becomes 2 and cleanup is tried on the second
        // completion.
        var expected = termination.attachmentHolder.attachments.size
        val callback =
            UploadCallback(
                termination,
                InstabugUtils::logDebug,
                InstabugUtils::handleThrowable
            ) {
                counter += 1
                // A non-empty argument counts as a failure and triggers a cleanup attempt right
                // away. cleanUpTermination still returns early unless the status is 3.
                val attachmentFailed = it.isNullOrEmpty().not()
                if (counter == expected || attachmentFailed) {
                    TerminationSyncManager.cleanUpTermination(termination)
                }
            }
        // takeIf makes an empty list fall into the run block below. A non-empty list whose
        // attachments are all filtered out falls into the run block as well, so it is still
        // marked as synced and cleaned up.
        termination.attachmentHolder.attachments.takeIf { it.isNotEmpty() }?.asSequence()
            ?.filter(::decryptOrLog)
            ?.filter(::attachmentFileExistsOrLog)
            ?.map { attachment -> buildAttachmentRequest(attachment, termination) }
            ?.filter { pair -> pair.second != null }
            ?.toList()?.takeIf { it.isNotEmpty() }?.also { expected = it.size }
            ?.forEach { (attachment, request) ->
                val reportCallback = callback.attachWith(attachment)
                networkManager.doRequestOnSameThread(
                    2,
                    requireNotNull(request),
                    reportCallback
                )
            }
            ?: run {
                // Nothing to upload: mark as synced and clean up
                termination.status = 3
                // The status is persisted before cleanUpTermination runs. Because it is now 3, the
                // status check there passes and the record and files are deleted.
                ServiceLocator.getCache().update(termination)
                cleanUpTermination(termination)
            }

    }

    /**
     * Returns false, and logs the attachment type, when DBUtil reports the attachment as not
     * decrypted.
     */
    private fun decryptOrLog(attachment: Attachment): Boolean = when {
        !DBUtil.isDecrypted(attachment) -> {
            DebugLog.log(
                "Skipping Attachment file of type %s because it was not decrypted successfully.".format(
                    attachment.type
                )
            )
            false
        }

        else -> true
    }

    /**
     * Returns true only for a non-null local path that points to an existing file longer than zero
     * bytes. A null path, a missing file or an empty file is logged and filtered out.
     */
    private fun attachmentFileExistsOrLog(attachment: Attachment): Boolean {
        attachment.localPath?.let { fPath ->
            File(fPath).let {
                if (it.exists() && it.length() > 0) {
                    return true
                }
            }
        }
        DebugLog.log(
            "Skipping attachment file of type %s because it's either not found or empty.".format(
                attachment.type
            )
        )
        return false
    }

    /**
     * Returns the attachment paired with its request. The request is null when the crash token is
     * null, and the filter in syncAttachments drops such pairs.
     */
    private fun buildAttachmentRequest(attachment: Attachment, termination: Termination) =
        attachment to termination.crashToken?.let { crashToken ->
            ApiRequestBuilder()
                .url("/crashes/:crash_token/attachments".replace(Regex(":crash_token"), crashToken))
                .method("POST")
                .requestType(2)
                .withState(termination.state)
                .apply {
                    // The file type is sent only when it is non-null. A duration is sent only for
                    // AUDIO attachments that have one.
                    attachment.type?.let { type -> addParameter(RequestParameter("metadata[file_type]", type)) }
                    attachment.duration?.takeIf { attachment.type == Attachment.Type.AUDIO }?.let {
                        addParameter(RequestParameter("metadata[duration]", it))
                    }
                }
                .apply {
                    val name = attachment.name
                    val path = attachment.localPath
                    // Without both a name and a local path, the request is built with no file
                    // part.
                    if (name != null && path != null) {
                        file(
                            MultipartFile(
                                "file",
                                name,
                                path,
                                attachment.fileType,
                                13
                            )
                        )
                    }
                }
                .build()
        }

    companion object {
        /**
         * Deletes the cached record, clears the in-memory state, then recursively deletes the
         * termination's directory if it exists. With no context, only the state is cleared.
         */
        private fun cleanUpTermination(termination: Termination) {
            // Only fully synced terminations (status 3) are removed
            if (termination.status != 3) return
            ServiceLocator.context?.let { ServiceLocator.getCache().delete(it, termination) }
            termination.state = null
            ServiceLocator.context?.let { context ->
                termination.getFile(context).let { file ->
                    file.takeIf { it.exists() }?.let { it.deleteRecursively() }
                }
            }
        }
    }
}
