/*
 * Builds a caption request from the given state snapshot, sends it and stores the reply.
 * mutableResult stays true while the request runs. On success the promptSessionId and completion
 * are saved to state, which lets comebackCaptionRequest refine the caption later, and the
 * completion is posted to mutableEditPrompt. Failures are routed by their type.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator

import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.ai_caption.GenerateAICaptionBody
import com.symero.planyourgramScheduler.data.model.ai_caption.GenerateAICaptionResponse
import app.industry.PlatformMapper
import app.survey.SurveyUtils

suspend fun CaptionGeneratorViewModel.generateCaptionRequest(current: CaptionGeneratorState) {
    mutableResult.postValue(true)
    val brand = dataRepository.getBrand(SurveyUtils.intOrZero(current.brandId))
    val brandId = brand?.uuid ?: ""
    val business = dataRepository.getLocalBusiness(SurveyUtils.intOrZero(current.businessId))
    val businessId = business?.uuid ?: ""
    // A missing brand, business, industry or tone is sent as an empty string; the request is still
    // made.
    val industryId = current.selectedIndustry?.id ?: ""
    val toneId = current.selectedTone?.id ?: ""
    val userPrompt = current.userPrompt
    val accountPlatform = current.accountPlatform
    val platform = PlatformMapper.mapPlatform(accountPlatform)

    val result = repository.generateAICaption(body = GenerateAICaptionBody(
        brandUuid = brandId,
        businessUuid = businessId,
        industryId = industryId,
        toneId = toneId,
        userPrompt = userPrompt,
        platformId = platform
    ))
    val data: GenerateAICaptionResponse? = result.success?.data
    if (data != null) {
        state = state.copy(promptSessionId = data.promptSessionId, generatedCaption = data.completion)
        mutableCopyEvent.postValue(Unit)
        mutableEditPrompt.postValue(data.completion)
    }
    // Timeouts post their message to mutableSelectedTone, and every other failure type posts to
    // mutableSelectedIndustry.
    result.failure?.let { failure ->
        if (failure.type == RequestResult.FailureType.REQUEST_TIMEOUT) mutableSelectedTone.postValue(failure.message)
        else mutableSelectedIndustry.postValue(failure.message)
    }
    mutableResult.postValue(false)
}
