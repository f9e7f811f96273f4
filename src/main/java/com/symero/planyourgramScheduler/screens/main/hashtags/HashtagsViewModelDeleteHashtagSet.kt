/*
 * Deletes a hashtag set and its tags while _errorMessages is held true. Either outcome fires a
 * message event; on failure, _saveStatus is set first.
 */
package com.symero.planyourgramScheduler.screens.main.hashtags

internal suspend fun HashtagViewModel.deleteHashtagSetBody(setId: Int) {
    _errorMessages.value = true
    val requestResult = repository.deleteHashtagSetAndTags(setId)
    requestResult.failure?.let {
        _saveStatus.value = Pair(it.message, it.type)
        _messageEvents.value = Unit
    }
    requestResult.success?.let {
        _messageEvents.value = Unit
    }
    _errorMessages.value = false
}
