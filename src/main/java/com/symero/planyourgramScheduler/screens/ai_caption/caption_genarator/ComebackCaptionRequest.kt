/*
 * Sends a follow-up adjustment for a caption that has already been generated, then applies the
 * reply to the view model. It needs the promptSessionId that generateCaptionRequest stores on
 * success. It posts true and then false on mutableSuggestions around the call. The new completion
 * replaces generatedCaption and is also posted to mutableEditPrompt.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator

import com.symero.planyourgramScheduler.data.model.ai_caption.GenerateAICaptionComebackBody
import com.symero.planyourgramScheduler.data.model.ai_caption.GenerateAICaptionResponse
import app.survey.SurveyUtils

suspend fun CaptionGeneratorViewModel.comebackCaptionRequest(current: CaptionGeneratorState, adjust: String) {
    // Without a session there is nothing to adjust, so it returns before the loading flag is
    // raised.
    val sessionId = current.promptSessionId ?: return
    mutableSuggestions.postValue(true)
    val brand = dataRepository.getBrand(SurveyUtils.intOrZero(current.brandId))
    val brandId = brand?.uuid ?: ""
    val business = dataRepository.getLocalBusiness(SurveyUtils.intOrZero(current.businessId))
    val businessId = business?.uuid ?: ""

    val result = repository.comebackAICaption(body = GenerateAICaptionComebackBody(
        brandUuid = brandId,
        businessUuid = businessId,
        promptSessionId = sessionId,
        comeBack = adjust
    ))
    val data: GenerateAICaptionResponse? = result.success?.data
    if (data != null) {
        state = state.copy(generatedCaption = data.completion)
        mutableSnackbarEvent.postValue(adjust)
        mutableEditPrompt.postValue(data.completion)
    }
    result.failure?.let { mutableSelectedTone.postValue(it.message) }
    mutableSuggestions.postValue(false)
}
