package com.symero.planyourgramScheduler.screens.main.hashtags

internal suspend fun HashtagsViewModel.createHashSetBody(
    name: String,
    tags: List<String>
) {
    // The flag is true for the whole request and reset afterwards, even when no account is found.
    _errorMessagesVisibilityFlag.value = true
    val userAccountId = repository.getLocalUser()?.activeAccountId
    val userAccount = userAccountId?.let { repository.getActiveUserAccountWithId(it.toInt()) }
    // Null when there is no local user or active account; then no event is emitted.
    val requestResult =
        userAccount?.let { repository.createHashSet(name, it.id, tags) }
    requestResult?.success?.let {
        _navigateCreateEditHashtagSetEvents.value = Unit
    }
    requestResult?.failure?.let {
        _showSomethingWentWrongEvents.value = Pair(it.message, it.type)
    }

    _errorMessagesVisibilityFlag.value = false
}
