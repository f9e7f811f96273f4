/*
 * Opens the AI caption generator dialog with an empty tag and wires its add-to-caption callback to
 * an AIPostIdeaCaptionHandler for the same activity.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.screens.ai_caption.ideas.caption.AIPostIdeasCaptionGeneratorDialog

class AIPostIdeasGenerateCaptionAction(private val activity: CreatePageActivity) :
    () -> Unit {
    override fun invoke() {
        AIPostIdeasCaptionGeneratorDialog().apply {
            onAddToCaptionCallback = AIPostIdeaCaptionHandler(this@AIPostIdeasGenerateCaptionAction.activity)
            show(this@AIPostIdeasGenerateCaptionAction.activity.supportFragmentManager, "")
        }
    }
}
