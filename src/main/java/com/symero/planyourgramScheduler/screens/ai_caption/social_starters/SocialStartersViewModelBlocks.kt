package com.symero.planyourgramScheduler.screens.ai_caption.social_starters

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The coroutine bodies that SocialStartersViewModel.onCreate launches; each runs its file's
// function. The trailing continuation argument is the launch's own and is not kept.

internal class `SocialStartersViewModel$fetchSocialStarters$1`(private val vm: SocialStartersViewModel, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.fetchSocialStartersBody()
}

internal class `SocialStartersViewModel$subscribeAccountFlow$1`(private val vm: SocialStartersViewModel, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.subscribeAccountFlowBody()
}

internal class `SocialStartersViewModel$subscribeSocialStarters$1`(private val vm: SocialStartersViewModel, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.subscribeSocialStartersBody()
}
