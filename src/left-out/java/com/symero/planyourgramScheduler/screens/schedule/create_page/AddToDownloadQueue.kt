package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.net.Uri
import com.symero.planyourgramScheduler.utils.MediaUtils
import draft.media.DraftMedia
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.Job

/**
 * Waits for the previously queued download job ([prev]), then loads the media's URI and
 * suspends until one of the download callbacks resumes the continuation.
 */
internal suspend fun CreatePageActivity.addToDownloadQueue(
    prev: Job?,
    media: DraftMedia,
    counterDownloaded: IntRef,
) {
    // Joining first chains the downloads, so at most one load runs at a time, in list order.
    prev?.join()
    // The continuation is resumed by the result runnable. If neither callback fires, this
    // coroutine stays suspended.
    return suspendCoroutine { continuation ->
        MediaUtils.loadImageUriForPage(
            this,
            Uri.parse(media.url),
            DownloadFailureCallback(this, counterDownloaded, continuation),
            DownloadSuccessCallback(this, counterDownloaded, continuation),
        )
    }
}
