/*
 * Part of the logging.DebugLog stand-in: a Kotlin caller's kotlin.Result reaches Java boxed; its failure and value.
 */
@file:JvmName("KotlinResults")

package logging

fun boxedFailure(result: Any?): Throwable? = (result as? Result<*>)?.exceptionOrNull()

fun boxedValue(result: Any?): Any? = (result as? Result<*>)?.getOrNull()
