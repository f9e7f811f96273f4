package com.instabug.bganr

import diagnostics.logDebug
import java.io.File
import kotlin.Pair

/**
 * Logs the directory name of each session before it's processed.
 */
internal object SessionProcessingLogger : (Pair<File, Long?>) -> Unit {
    override fun invoke(dirAndStartTime: Pair<File, Long?>) = logProcessingSession(dirAndStartTime)

    /**
     * Logs a debug message for the given session directory.
     */
    fun logProcessingSession(dirAndStartTime: Pair<File, Long?>) {
        // The start time is ignored; only the directory name is logged, for every session, present
        // or not.
        val (dir, _) = dirAndStartTime
        logDebug("ANRs-V2 -> Processing session ${dir.name}")
    }
}
