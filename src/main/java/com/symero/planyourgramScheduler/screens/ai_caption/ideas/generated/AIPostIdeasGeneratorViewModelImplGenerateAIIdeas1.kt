/*
 * Builds a suspend block that asks the repository for post ideas for an image url and publishes
 * the outcome through the view model's LiveData. The block looks up the local user, the active
 * account and the brand, then sets generatingState to true. On success it replaces viewData and
 * notifies observers. On failure it posts the error message. In both cases it then resets
 * generatingState.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.ideas.generated

import com.symero.planyourgramScheduler.data.model.ai_caption.GenerateAIIdeaBody
import extensions.orZero
import ai.idea.AIIdeaItem
import kotlinx.coroutines.CoroutineScope

// Loads the active account and brand, then requests three post ideas for the given image url.
internal fun AIPostIdeasGeneratorViewModelImpl.generateAIIdeasTask(
    url: String,
): suspend CoroutineScope.() -> Unit = generate@{
    val user = dataRepository.getLocalUser()
    // A null active account id becomes 0; if no account is found, the block returns before
    // generatingState is ever set.
    val account = dataRepository.getActiveUserAccountWithId(user?.activeAccountId.orZero())
        ?: return@generate
    val brand = dataRepository.getBrand(account.brandId.orZero())
    generatingState.postValue(true)
    // Missing uuids become empty strings; industry prefers brand.newIndustry.industryName, then
    // brand.industry, then an empty string.
    val body = GenerateAIIdeaBody(
        account.uuid ?: "",
        account.brandUuid ?: "",
        account.businessUuid ?: "",
        3,
        brand?.newIndustry?.industryName ?: brand?.industry ?: "",
        url,
        "image",
    )
    val result = repository.generateAIIdeas(body)
    val success = result.success
    // Success and failure are checked independently, so a result carrying both would update the
    // ideas and also post an error.
    if (success != null) {
        viewData = viewData.copy(
            toneId = success.data?.toneId.orZero(),
            industryId = success.data?.industryId,
            postIdeaId = success.data?.postIdeaId.orZero(),
            postIdeaCompletions = (success.data?.completion ?: emptyList()).map { response ->
                AIIdeaItem(
                    response.postIdeaCompletionId,
                    response.postIdea,
                    response.postIdeaDescription,
                    false,
                )
            },
        )
        // State is updated before posting, so observers of ideasLiveData read the new ideas.
        ideasLiveData.postValue(Unit)
        postIdeaCompletionsLiveData.postValue(viewData.postIdeaCompletions)
    }
    val failure = result.failure
    if (failure != null) {
        errorMessage.postValue(failure.message)
    }
    // Posted after both checks, so loading ends even if the result has neither success nor
    // failure.
    generatingState.postValue(false)
}
