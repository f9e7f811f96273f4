/*
 * Creates a hashtag set under the local user's active account. _errorMessages stays true while the
 * request runs; success fires a navigation event and failure goes to _saveStatus.
 */
package com.symero.planyourgramScheduler.screens.main.hashtags

internal suspend fun HashtagViewModel.createHashSetBody(
    name: String,
    tags: List<String>
) {
    _errorMessages.value = true
    val userAccountId = repository.getLocalUser()?.activeAccountId
    val userAccount = userAccountId?.let { repository.getActiveUserAccountWithId(it.toInt()) }
    // With no local user or no account, the request is skipped, so neither event fires.
    val requestResult =
        userAccount?.let { repository.createHashSet(name, it.id, tags) }
    requestResult?.success?.let {
        _navigationEvents.value = Unit
    }
    requestResult?.failure?.let {
        _saveStatus.value = Pair(it.message, it.type)
    }

    _errorMessages.value = false
}
