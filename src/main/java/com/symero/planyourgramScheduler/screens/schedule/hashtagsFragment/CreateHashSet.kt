/*
 * Creates a hashtag set for the local user's active account. setsWithTags is set to true while the
 * data source call runs, and back to false once the result reports success or failure.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSetModel

suspend fun HashtagsFragmentViewModel.createHashSet(setModel: HashtagSetModel){
    setsWithTags.postValue(true)
    val user = dataSource.getLocalUser()
    val accountId = user?.activeAccountId
    val activeAccount = if (accountId != null) {
        dataSource.getActiveUserAccountWithId(accountId.toInt())
    } else {
        null
    }
    activeAccount?.let { account ->
        val result = dataSource.createHashSet(
            setModel.name,
            account.id,
            setModel.tags.map { it.name }.toMutableList()
        )
        result.success?.let {
            // Success also emits Unit on loadingFlag before the flag is cleared.
            loadingFlag.postValue(Unit)
            setsWithTags.postValue(false)
        }
        if (result.failure != null) {
            setsWithTags.postValue(false)
        }
    }
}
