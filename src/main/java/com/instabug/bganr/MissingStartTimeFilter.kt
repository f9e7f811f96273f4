package com.instabug.bganr

import java.io.File
import kotlin.Pair

/**
 * Tells whether a session is missing its start time.
 */
internal object MissingStartTimeFilter : (Pair<File, Long?>) -> Boolean {
    override fun invoke(dirAndStartTime: Pair<File, Long?>) = isStartTimeMissing(dirAndStartTime)

    /**
     * Returns true when the entry has no start time.
     */
    fun isStartTimeMissing(dirAndStartTime: Pair<File, Long?>): Boolean {
        // Only a null start time counts as missing; zero or negative values pass as present.
        return dirAndStartTime.second == null
    }
}
