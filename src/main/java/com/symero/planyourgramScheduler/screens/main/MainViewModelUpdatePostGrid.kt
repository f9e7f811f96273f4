/*
 * Fetches containers for the authorized user, falling back to the locally stored user when
 * handleResult returns true, then clears postGridJob.
 */
package com.symero.planyourgramScheduler.screens.main

internal suspend fun MainViewModel.runUpdatePostGrid() {
    val userResult = dataSource.getAuthorizedUser()
    var user = userResult.success?.data

    if (handleResult(userResult)) {
        user = dataSource.getLocalUser()
    }

    fetchContainers(user, null)
    postGridJob = null
}
