package com.symero.planyourgramScheduler.screens.schedule.create_page

import kotlinx.coroutines.Job

/**
 * Runs a download body only after the job it was chained behind has completed.
 */
class DownloadJobBody(private val prev: Job?, private val block: suspend () -> Unit) {

    // Waits for the previous download to finish before running this one.
    suspend fun run() {
        // Chains downloads so they run one at a time; a null previous job starts immediately.
        prev?.join()
        block.invoke()
    }

}
