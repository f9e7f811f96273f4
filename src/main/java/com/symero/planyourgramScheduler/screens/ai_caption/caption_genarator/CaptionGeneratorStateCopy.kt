package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator

import app.industry.Industry
import app.industry.Tone
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType

/** The named copy that the generator's Kotlin files call on the Java state (a data class's copy). */
fun CaptionGeneratorState.copy(
    brandId: Int? = this.brandId,
    businessId: Int? = this.businessId,
    isOwner: Boolean = this.isOwner,
    accountPlatform: String? = this.accountPlatform,
    creditsRemaining: Int = this.creditsRemaining,
    selectedTone: Tone? = this.selectedTone,
    selectedIndustry: Industry? = this.selectedIndustry,
    userPrompt: String = this.userPrompt,
    tones: List<*> = this.tones,
    promptSessionId: String? = this.promptSessionId,
    generatedCaption: String? = this.generatedCaption,
    isNude: Boolean = this.isNude,
    subscriptionType: SubscriptionType = this.subscriptionType,
): CaptionGeneratorState = CaptionGeneratorState(brandId, businessId, isOwner, accountPlatform, creditsRemaining,
    selectedTone, selectedIndustry, userPrompt, tones, promptSessionId, generatedCaption, isNude, subscriptionType)
