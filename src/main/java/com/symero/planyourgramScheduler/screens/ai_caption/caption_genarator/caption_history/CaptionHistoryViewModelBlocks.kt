/*
 * Each class is a suspending function that stores only the view model and, ignoring its scope,
 * calls the matching page request on it, so which page loads is settled inside those requests.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The coroutine bodies that CaptionHistoryViewModel launches; each runs its request file's function.

internal class `CaptionHistoryViewModel$fetchFirstPage$1`(private val vm: CaptionHistoryViewModel, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.fetchFirstPageRequest()
}

internal class `CaptionHistoryViewModel$fetchNextPage$1`(private val vm: CaptionHistoryViewModel, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.fetchNextPageRequest()
}
