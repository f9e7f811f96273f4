package com.symero.planyourgramScheduler.core.ktx.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow

// Passes a value on only when more than [duration] ms have passed since the last value passed on.
fun <T> Flow<T>.throttleFirst(duration: Long): Flow<T> = flow {
    // Starting at zero lets the first value through, since wall-clock time far exceeds any sane
    // duration; values inside the window are dropped, not delayed.
    var lastEmissionTime = 0L
    collect { value ->
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastEmissionTime > duration) {
            lastEmissionTime = currentTime
            emit(value)
        }
    }
}

// Debounces by [debounceInMillis] when it is positive; with 0 every value passes on.
@OptIn(kotlinx.coroutines.FlowPreview::class)
fun <T> Flow<T>.debounceOrDistinct(debounceInMillis: Long): Flow<T> =
    if (debounceInMillis > 0L) debounce(debounceInMillis) else this

// A job that is missing counts as not running.
fun kotlinx.coroutines.Job?.isJobActive(): Boolean = this?.isActive == true
