/*
 * Posts whether the account is new to containerIdsLastSeen and fetchPostsLive, via postValue.
 */
package com.symero.planyourgramScheduler.screens.main

import kotlinx.coroutines.coroutineScope

suspend fun MainViewModel.checkShouldShowTooltipsWithTrialDetails() = coroutineScope {
    containerIdsLastSeen.postValue(account.isNew())
    fetchPostsLive.postValue(account.isNew())
}
