/*
 * When image generation finishes, opens the generated-ideas dialog. Adding an idea updates the
 * caption through AIPostIdeasImageSelectedListener, and asking for a caption opens the generator
 * through AIPostIdeasGenerateCaptionAction.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.screens.ai_caption.ideas.generated.AIPostIdeasImageGeneratedDialog

class ObserveAIPostIdeasImageGeneratedListener(private val activity: CreatePageActivity) :
    (Unit) -> Unit {
    override fun invoke(it: Unit) {
        AIPostIdeasImageGeneratedDialog().apply {
            onAddToCaptionCallback = AIPostIdeasImageSelectedListener(this@ObserveAIPostIdeasImageGeneratedListener.activity)
            onShowGenerateCaptionCallback = AIPostIdeasGenerateCaptionAction(this@ObserveAIPostIdeasImageGeneratedListener.activity)
            show(this@ObserveAIPostIdeasImageGeneratedListener.activity.supportFragmentManager, "")
        }
    }
}
