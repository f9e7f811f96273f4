/*
 * Creates a new industry on the server for the current business and selects it. The draft flag is
 * posted true before the call and false after it, and a failure message goes to
 * mutableSelectedTone.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator

import com.symero.planyourgramScheduler.data.model.ai_caption.AIIndustry
import app.industry.IndustryItem

suspend fun CaptionGeneratorViewModel.createNewIndustryRequest(newIndustry: String) {
    val businessId = state.businessId ?: return
    mutableDraft.postValue(true)
    val result = repository.createNewAIIndustry(businessId, newIndustry)
    val data: AIIndustry? = result.success?.data
    if (data != null) {
        mutableShowPaywallEvent.postValue(Unit)
        selectIndustry(IndustryItem(data.id, data.show, false))
    }
    result.failure?.let { mutableSelectedTone.postValue(it.message) }
    mutableDraft.postValue(false)
}
