package com.symero.planyourgramScheduler.screens.schedule.create_page

import kotlinx.coroutines.Job

// Clears the current download job once it finishes, unless a newer job has replaced it.
class DownloadJobCompletion(
    private val activity: CreatePageActivity,
    private val newJob: Job
) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        // Identity check against the job this handler was built for; a newer job assigned since
        // then is left in place rather than cleared.
        if (activity.downloadJob == newJob) {
            activity.downloadJob = null
        }
    }

}
