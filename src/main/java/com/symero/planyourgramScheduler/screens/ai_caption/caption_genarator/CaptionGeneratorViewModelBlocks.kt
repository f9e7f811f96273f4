/*
 * Each class is itself a suspending function on a CoroutineScope. The constructor stores the view
 * model and any values the launch captured, and invoke ignores the scope and hands those values to
 * the matching Request function on the view model, where the work happens.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The coroutine bodies that CaptionGeneratorViewModel launches; each runs its request file's
// function. The trailing continuation argument is the launch's own and is not kept.

internal class `CaptionGeneratorViewModel$subscribeAccountData$1`(private val vm: CaptionGeneratorViewModel, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.subscribeAccountDataRequest()
}

internal class `CaptionGeneratorViewModel$fetchBrand$1`(private val vm: CaptionGeneratorViewModel, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.fetchBrandRequest()
}

internal class `CaptionGeneratorViewModel$fetchAITones$1`(private val vm: CaptionGeneratorViewModel, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.fetchAITonesRequest()
}

/**
 * The state is the object passed in when the body is made, not one read when it runs.
 */
internal class `CaptionGeneratorViewModel$generateCaption$1$1`(private val vm: CaptionGeneratorViewModel, private val current: CaptionGeneratorState, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.generateCaptionRequest(current)
}

/**
 * Constructor order differs from generateCaption's: state first, then view model, then the chosen
 * adjustment, which is passed on with that state.
 */
internal class `CaptionGeneratorViewModel$comebackCaption$1$1`(private val current: CaptionGeneratorState, private val vm: CaptionGeneratorViewModel, private val adjust: String, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.comebackCaptionRequest(current, adjust)
}

internal class `CaptionGeneratorViewModel$createNewIndustry$1`(private val vm: CaptionGeneratorViewModel, private val industryName: String, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.createNewIndustryRequest(industryName)
}

/**
 * The search term comes before the view model here, unlike createNewIndustry's name.
 */
internal class `CaptionGeneratorViewModel$searchAIIndustries$1`(private val searchTerm: String, private val vm: CaptionGeneratorViewModel, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.searchAIIndustriesRequest(searchTerm)
}
