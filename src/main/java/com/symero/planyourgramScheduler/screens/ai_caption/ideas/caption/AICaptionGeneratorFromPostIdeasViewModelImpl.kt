/*
 * Generates an AI caption from a post idea and refines it with follow-up text, exposing progress,
 * result and errors as LiveData. generate(params) stores the request inputs in viewData, and both
 * request paths then run on the IO dispatcher: load the local user, find the active account, post
 * resultState true, call the repository, store the returned session id and completion, and post
 * resultState false. viewData is the state shared by both paths. regenerate sends the session id
 * from the last successful response, so it should follow a successful generate.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.ideas.caption

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.ai_caption.GenerateAICaptionComebackBody
import com.symero.planyourgramScheduler.data.model.ai_caption.GenerateAICaptionFromIdeaBody
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.data.source.remote.repositories.AICaptionRepository
import com.symero.planyourgramScheduler.utils.SingleLiveEvent
import app.industry.PlatformMapper
import kotlinx.coroutines.Dispatchers
import extensions.orZero
import kotlinx.coroutines.launch

class AICaptionGeneratorFromPostIdeasViewModelImpl(
    private val dataSource: DataSource,
    private val repository: AICaptionRepository,
) : AICaptionGeneratorFromPostIdeasViewModel() {
    /**
     * Holds the current request inputs, the prompt session id and the latest caption; it keeps
     * placeholder values until generate(params) fills the inputs.
     */
    private var viewData: CaptionViewData = CaptionViewData(-1, null, "", -1, "", "", "")

    /**
     * Despite its name, this carries each finished caption text, not a progress flag; progress is
     * reported through resultState.
     */
    private val loading = MutableLiveData<String>()
    private val error = MutableLiveData<String>()
    private val resultState = MutableLiveData<Boolean>()

    /**
     * Fires only after a successful first generation, not after a regeneration, so observers can
     * tell the two apart.
     */
    private val events = SingleLiveEvent<Unit>()

    override fun getLoading() = loading
    override fun getError() = error
    override fun getResultState() = resultState
    override fun getEvents() = events
    override fun getGeneratedResult(): String = viewData.generatedResult

    /** The new request's inputs replace the last ones; the session and the last result stay until a new one arrives. */
    override fun generate(params: GenerateCaptionFromPostIdeaParams) {
        viewData = viewData.copy(
            toneId = params.toneId, industryId = params.industryId, postIdeaId = params.postIdeaId,
            postIdeaCompletionId = params.postIdeaCompletionId, prompt = params.prompt
        )
        generate()
    }

    override fun regenerate(comeback: String) = regenerateCaption(comeback)

    private fun generate() {
        viewModelScope.launch(Dispatchers.IO) {
            val user = dataSource.getLocalUser()
            // When no active account is found, the whole block is skipped and nothing is posted,
            // so the screen gets no result, no error and no state change.
            dataSource.getActiveUserAccountWithId(user?.activeAccountId.orZero())?.let { account ->
                resultState.postValue(true)
                val result = repository.generateAICaptionFromPostIdea(
                    GenerateAICaptionFromIdeaBody(
                        brandUuid = account.brandUuid.orEmpty(),
                        businessUuid = account.businessUuid.orEmpty(),
                        industryId = viewData.industryId,
                        toneId = viewData.toneId,
                        userPrompt = viewData.prompt,
                        postIdeaCompletionId = viewData.postIdeaCompletionId,
                        platformId = PlatformMapper.mapPlatform(account.platform),
                        postIdeaId = viewData.postIdeaId
                    )
                )
                // Success and failure are checked independently, and resultState is reset after
                // either one, or after neither.
                result.success?.let {
                    // A response without data or completion is stored as an empty caption rather
                    // than failing.
                    val completion = it.data?.completion ?: ""
                    viewData = viewData.copy(
                        promptSessionId = it.data?.promptSessionId.orEmpty(),
                        generatedResult = completion
                    )
                    loading.postValue(viewData.generatedResult)
                    events.postValue(Unit)
                }
                result.failure?.let {
                    // The failure's message is posted even if it is null, so observers should
                    // handle a null value.
                    error.postValue(it.message)
                }
                resultState.postValue(false)
            }
        }
    }

    /**
     * Runs the same account lookup as generate(), but sends only the session and the follow-up
     * text. The original tone, industry and idea are not sent again.
     */
    fun regenerateCaption(comeback: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val user = dataSource.getLocalUser()
            dataSource.getActiveUserAccountWithId(user?.activeAccountId.orZero())?.let { account ->
                resultState.postValue(true)

                val result = repository.comebackAICaption(
                    GenerateAICaptionComebackBody(
                        brandUuid = account.brandUuid.orEmpty(),
                        businessUuid = account.businessUuid.orEmpty(),
                        promptSessionId = viewData.promptSessionId,
                        comeBack = comeback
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
