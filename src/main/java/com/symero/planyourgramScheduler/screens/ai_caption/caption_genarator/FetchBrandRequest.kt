/*
 * Restores the tone and industry last used for the active account's brand by setting selectedTone
 * and selectedIndustry in state and posting their display names. It raises no loading flag and
 * ignores failures. Each step is skipped when the server reply lacks that field.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator

import app.industry.Industry
import app.industry.Tone

suspend fun CaptionGeneratorViewModel.fetchBrandRequest() {
    val activeAccountId = dataRepository.getLocalUser()?.activeAccountId ?: return

    val account = dataRepository.getActiveUserAccountWithId(activeAccountId)

    val brandId = account?.brandId ?: return

    val result = repository.fetchAIBrandData(brandId)
    val data = result.success?.data
    val lastTone = data?.lastTone
    if (lastTone != null) {
        state = state.copy(selectedTone = Tone(lastTone.id, lastTone.show))
        mutableTones.postValue(lastTone.show)
    }
    val industry = data?.lastIndustry
    if (industry != null) {
        state = state.copy(selectedIndustry = Industry(industry.id, industry.show))
        mutableCaption.postValue(industry.show)
    }
}
