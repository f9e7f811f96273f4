/*
 * Maps a picked AI assistant option onto the create page: IDEAS calls showAiIdeas(false), and
 * CAPTION calls applyAiCaption with the source string given at construction.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.screens.ai_caption.assistant.model.AIAssistantOption

class AiCaptionSelectionListener(
    private val activity: CreatePageActivity,
    private val from: String
) : (AIAssistantOption) -> Unit {


    override fun invoke(it: AIAssistantOption) {
        // Any other option falls through and does nothing.
        when (it) {
            AIAssistantOption.IDEAS -> {
                activity.showAiIdeas(false)
            }

            AIAssistantOption.CAPTION -> {
                activity.applyAiCaption(from)
            }

            else -> {}
        }
    }

}
