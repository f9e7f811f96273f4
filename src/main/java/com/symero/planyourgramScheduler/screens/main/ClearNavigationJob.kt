/*
 * Completion handler that clears the activity's navigationJob reference, whether the job ended
 * with a throwable or with null.
 */
package com.symero.planyourgramScheduler.screens.main

internal class ClearNavigationJob(private val activity: MainActivity) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        activity.navigationJob = null
    }
}
