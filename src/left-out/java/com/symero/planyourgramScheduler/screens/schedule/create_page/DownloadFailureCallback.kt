package com.symero.planyourgramScheduler.screens.schedule.create_page

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref.IntRef

/** Failure callback of a queued media download; handles the error on the UI thread. */
internal class DownloadFailureCallback(
    private val activity: CreatePageActivity,
    private val counterDownloaded: IntRef,
    private val continuation: Continuation<Unit>,
) : ((Exception) -> Unit) {
    override fun invoke(e: Exception) {
        // The trailing 5 selects the failure handling in DownloadResultRunnable, against 6 for
        // success.
        activity.runOnUiThread(
            DownloadResultRunnable(activity, e, counterDownloaded, continuation, 5),
        )
    }
}
