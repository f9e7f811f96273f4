package com.symero.planyourgramScheduler.screens.ai_caption.ideas.caption

/** The named copy that the view model calls on the Java state (a data class's copy). */
fun CaptionViewData.copy(
    toneId: Int = this.toneId,
    industryId: Int? = this.industryId,
    promptSessionId: String = this.promptSessionId,
    postIdeaId: Int = this.postIdeaId,
    postIdeaCompletionId: String = this.postIdeaCompletionId,
    prompt: String = this.prompt,
    generatedResult: String = this.generatedResult,
): CaptionViewData = CaptionViewData(toneId, industryId, promptSessionId, postIdeaId, postIdeaCompletionId, prompt, generatedResult)
