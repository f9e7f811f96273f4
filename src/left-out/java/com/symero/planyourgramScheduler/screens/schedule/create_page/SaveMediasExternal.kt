package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.lifecycle.lifecycleScope
import com.symero.planyourgramScheduler.screens.schedule.create_page._utils.filterContainers
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.launch

/**
 * Queues a download for each filtered media. Each job is launched on the lifecycle scope
 * and waits for the previously queued one via [addToDownloadQueue].
 */
internal suspend fun CreatePageActivity.saveMediasExternal() {
    // One counter is shared by every queued download in this call, so results accumulate across
    // all of them.
    val counterDownloaded = IntRef()
    currentMedias().filterContainers().forEach { media ->
        val prev = downloadJob
        downloadJob =
            lifecycleScope
                .launch {
                    addToDownloadQueue(prev, media, counterDownloaded)
                }.also {
                    // The handler receives its own job, so it can compare it against downloadJob.
                    it.invokeOnCompletion(AddToDownloadQueueHandler(this, it))
                }
    }
}
