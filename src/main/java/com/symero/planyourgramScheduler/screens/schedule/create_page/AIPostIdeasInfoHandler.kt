/*
 * Callable that takes the first media in the view model state and, if it has a URL, asks the
 * post-ideas generator to generate ideas from it; with no media or no URL, nothing is requested.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.screens.ai_caption.ideas.generated.AIPostIdeasGeneratorViewModel

internal class AIPostIdeasInfoHandler(
    private val activity: CreatePageActivity,
) : Function0<Unit> {

    override fun invoke() {
        with(activity) {
            with(viewModel.state) {
                val media = medias.firstOrNull()
                if (media != null) {
                    media.url?.let {
                        (generatorViewModel.value as AIPostIdeasGeneratorViewModel)
                            .generateIdeas(it)
                    }
                }
            }
        }
    }
}
