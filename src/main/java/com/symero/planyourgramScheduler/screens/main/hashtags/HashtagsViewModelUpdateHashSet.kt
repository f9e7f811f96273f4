/*
 * Updates a hashtag set's name and tags under the local user's active account, holding
 * _errorMessages true while it runs. Success fires a navigation event, and failure posts its
 * message and type to _saveStatus.
 */
package com.symero.planyourgramScheduler.screens.main.hashtags

import com.symero.planyourgramScheduler.data.mappers.toHashtagEntity
import com.symero.planyourgramScheduler.data.model.hashtags.Hashtag
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagModel

internal suspend fun HashtagViewModel.updateHashSetBody(
    tagInput: List<String>,
    rawTags: List<HashtagModel>,
    setId: Int,
    setName: String
) {
    _errorMessages.value = true
    val userAccountId = repository.getLocalUser()?.activeAccountId
    val userAccount = userAccountId?.let { repository.getActiveUserAccountWithId(it.toInt()) }
    // Reuse the existing hashtag entity when the name matches, otherwise create a new one.
    val hashtagList = mutableListOf<Hashtag>().apply {
        tagInput.forEach { tagName ->
            val model = rawTags.find { it.name == tagName}
            add(model?.toHashtagEntity() ?: Hashtag(content = tagName))
        }
    }
    val requestResult = userAccount?.let {
        repository.updateHashtagSet(
            id = setId,
            name = setName,
            accountId = it.id,
            items = hashtagList
        )
    }
    requestResult?.failure?.let {
        _saveStatus.value = Pair(it.message, it.type)
    }
    requestResult?.success?.let {
        _navigationEvents.value = Unit
    }
    _errorMessages.value = false
}
