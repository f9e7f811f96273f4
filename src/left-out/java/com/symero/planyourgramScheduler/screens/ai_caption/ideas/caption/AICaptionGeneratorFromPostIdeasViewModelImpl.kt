package com.symero.planyourgramScheduler.screens.ai_caption.ideas.caption

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.ai_caption.GenerateAICaptionComebackBody
import com.symero.planyourgramScheduler.data.model.ai_caption.GenerateAICaptionFromIdeaBody
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.data.source.remote.repositories.AICaptionRepository
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.model.AIPlatform
import extensions.orZero
import kotlinx.coroutines.launch

/**
 * Holds the current caption session in viewData; each successful response replaces it, so later
 * comebacks continue the latest session.
 */
internal class AICaptionGeneratorFromPostIdeasViewModelImpl(
    private val dataSource: DataSource,
    private val repository: AICaptionRepository,
    private var viewData: CaptionViewData,

    private val loading: MutableLiveData<String>,
    private val error: MutableLiveData<String>,
    private val resultState: MutableLiveData<Boolean>,

    private val events: MutableLiveData<Unit>
) : ViewModel() {

    fun generate() {
        viewModelScope.launch {
            val user = dataSource.getLocalUser()
            // Runs nothing when no active account matches the stored id; with no local user the
            // lookup uses id 0, and no state is posted.
            dataSource.getActiveUserAccountWithId(user?.activeAccountId.orZero())?.let { account ->
                resultState.postValue(true)
                val result = repository.generateAICaptionFromPostIdea(
                    GenerateAICaptionFromIdeaBody(
                        brandId = account.brandUuid.orEmpty(),
                        businessId = account.businessUuid.orEmpty(),
                        industryId = viewData.industryId,
                        tone = viewData.toneId,
                        prompt = viewData.prompt,
                        postIdeasCompletionsId = viewData.postIdeaCompletionId,
                        platform = AIPlatform.idFromPlatform(account.platform),
                        postIdeasUserCompletionsId = viewData.postIdeaId
                    )
                )
                result.success?.let {
                    // A success with no completion still stores an empty caption and clears
                    // nothing else.
                    val completion = it.data?.completion ?: ""
                    // Keeps the returned promptSessionId so regenerateCaption can refer to this
                    // session; an absent id becomes an empty string.
                    viewData = viewData.copy(
                        promptSessionId = it.data?.promptSessionId.orEmpty(),
                        generatedResult = completion
                    )
                    loading.postValue(viewData.generatedResult)
                    // Only the first generation fires events; regenerateCaption updates the
                    // caption without it.
                    events.postValue(Unit)
                }
                result.failure?.let {
                    error.postValue(it.message)
                }
                resultState.postValue(false)
            }
        }
    }

    fun regenerateCaption(comeback: String) {
        viewModelScope.launch {
            val user = dataSource.getLocalUser()
            dataSource.getActiveUserAccountWithId(user?.activeAccountId.orZero())?.let { account ->
                resultState.postValue(true)

                val result = repository.comebackAICaption(
                    GenerateAICaptionComebackBody(
                        brandId = account.brandUuid.orEmpty(),
                        businessId = account.businessUuid.orEmpty(),
                        promptSessionId = viewData.promptSessionId,
                        prompt = comeback
                    )
                )
                result.success?.let {
                    val completion = it.data?.completion ?: ""
                    viewData = viewData.copy(
                        promptSessionId = it.data?.promptSessionId.orEmpty(),
                        generatedResult = completion
                    )
                    loading.postValue(viewData.generatedResult)
                }
                result.failure?.let {
                    error.postValue(it.message)
                }
                resultState.postValue(false)

            }
        }
    }
}
