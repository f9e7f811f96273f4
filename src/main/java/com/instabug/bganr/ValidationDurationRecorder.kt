package com.instabug.bganr

import kotlin.jvm.internal.Ref

/**
 * Stores the start time of each processed session in the shared reference.
 */
internal class ValidationDurationRecorder(private val elapsedRef: Ref.LongRef) : (Migratable) -> Unit {
    override fun invoke(result: Migratable) = storeElapsed(result)

    /**
     * Reads the start time from the result and records it in the [elapsedRef].
     */
    fun storeElapsed(result: Migratable) {
        // Overwritten for every result, so the next session in order compares against this start
        // time.
        elapsedRef.element = result.getStartTime()
    }
}
