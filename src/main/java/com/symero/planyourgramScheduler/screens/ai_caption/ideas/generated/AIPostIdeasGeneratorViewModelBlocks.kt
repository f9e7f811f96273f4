package com.symero.planyourgramScheduler.screens.ai_caption.ideas.generated

import ai.idea.AIIdeaItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The coroutine body that AIPostIdeasGeneratorViewModelImpl launches: its request file's task. The
// trailing continuation argument is the launch's own and is not kept.
internal class `AIPostIdeasGeneratorViewModelImpl$generateAIIdeas$1`(private val vm: AIPostIdeasGeneratorViewModelImpl, private val url: String, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.generateAIIdeasTask(url)(scope)
}

/** The named copy that the request file calls on the Java state (a data class's copy). */
fun ViewData.copy(
    toneId: Int = this.toneId,
    industryId: Int? = this.industryId,
    postIdeaId: Int = this.postIdeaId,
    postIdeaCompletions: List<AIIdeaItem> = this.postIdeaCompletions,
    selectedPostIdeaCompletion: AIIdeaItem? = this.selectedPostIdeaCompletion,
): ViewData = ViewData(toneId, industryId, postIdeaId, postIdeaCompletions, selectedPostIdeaCompletion)
