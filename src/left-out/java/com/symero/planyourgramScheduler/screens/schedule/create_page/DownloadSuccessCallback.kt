package com.symero.planyourgramScheduler.screens.schedule.create_page

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref.IntRef

/** Success callback of a queued media download; handles the result on the UI thread. */
internal class DownloadSuccessCallback(
    private val activity: CreatePageActivity,
    private val counterDownloaded: IntRef,
    private val continuation: Continuation<Unit>,
) : ((Any) -> Unit) {
    override fun invoke(it: Any) {
        // The result goes on to the UI thread together with the shared counter and the
        // continuation to resume.
        activity.runOnUiThread(
            DownloadResultRunnable(it, activity, counterDownloaded, continuation, 6),
        )
    }
}
