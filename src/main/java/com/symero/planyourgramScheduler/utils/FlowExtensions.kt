package com.symero.planyourgramScheduler.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/** The extension forms of FlowUtils that Kotlin callers name. */
suspend fun <T> Flow<T>.collectWith(action: suspend (T) -> Unit) = FlowUtils.collectFlow(this, action)

suspend fun <T> Flow<T>.collectAll() = FlowUtils.collectAll(this)

fun <T> Flow<T>.runOn(dispatcher: CoroutineDispatcher): Flow<T> = flowOn(dispatcher)
