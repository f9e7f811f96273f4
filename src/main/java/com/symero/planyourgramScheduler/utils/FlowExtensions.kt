/*
 * The receiver becomes the first argument of a FlowUtils call, and each collecting function
 * suspends until the flow completes.
 */
package com.symero.planyourgramScheduler.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/** The extension forms of FlowUtils that Kotlin callers name. */
suspend fun <T> Flow<T>.collectWith(action: suspend (T) -> Unit) = FlowUtils.collectFlow(this, action)

suspend fun <T> Flow<T>.collectAll() = FlowUtils.collectAll(this)

/**
 * Has the same effect as flowOnDispatcher, but calls flowOn directly.
 */
fun <T> Flow<T>.runOn(dispatcher: CoroutineDispatcher): Flow<T> = flowOn(dispatcher)

fun <T> Flow<T>.flowOnDispatcher(dispatcher: CoroutineDispatcher): Flow<T> = FlowUtils.flowOnDispatcher(this, dispatcher)

suspend fun <T> Flow<T>.collectFlow() = FlowUtils.collect(this)

/**
 * A nested iterable is opened only one level deep.
 */
fun Iterable<*>.payloadItems(): List<Any?> = FlowUtils.flatten(this)
