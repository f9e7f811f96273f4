package com.symero.planyourgramScheduler.screens.main.hashtags

internal suspend fun HashtagsViewModel.deleteHashtagSetBody(setId: Int) {
    // Set before the request and cleared after it, around both outcomes.
    _errorMessagesVisibilityFlag.value = true
    val requestResult = repository.deleteHashtagSetAndTags(setId)
    requestResult.failure?.let {
        _showSomethingWentWrongEvents.value = Pair(it.message, it.type)
        // Failure also raises the delete-success event, so the screen is refreshed either way.
        _deleteSuccessMessageVisibilityFlag.value = Unit
    }
    requestResult.success?.let {
        _deleteSuccessMessageVisibilityFlag.value = Unit
    }
    _errorMessagesVisibilityFlag.value = false
}
