/*
 * Keeps the member details current by running updateMemberDetails again whenever the user or
 * workspace LiveData emits.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.details

import androidx.lifecycle.asFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

internal suspend fun TeamDetailsViewModelImpl.collectMemberDetails(businessId: Int, memberId: Int) {
    // combine waits for one value from each source, then fires on every later emission from either
    // one; flowOn runs that work on IO, and collect() keeps it going while both LiveData flows
    // stay open.
    combine(
        repository.getUserLiveData().asFlow(),
        repository.getWorkspacesLive().asFlow(),
    ) { user, workspaces ->
        updateMemberDetails(businessId, memberId, user, workspaces)
    }.flowOn(Dispatchers.IO).collect()
}
