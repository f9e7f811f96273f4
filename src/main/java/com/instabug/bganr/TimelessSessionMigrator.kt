package com.instabug.bganr

import diagnostics.logDebug
import diagnostics.reportError
import fileutils.rename
import java.io.File
import kotlin.Pair

/**
 * Marks sessions that have no start time as migrated.
 */
internal class TimelessSessionMigrator(private val receiver: Any? = null) : (Pair<File, Long?>) -> Unit {
    override fun invoke(dirAndStartTime: Pair<File, Long?>) {
        markMigratedIfNoStartTime(dirAndStartTime)
    }

    /**
     * Marks the baseline file of the session with "trace-mig.txt" if the session has no start time.
     */
    fun markMigratedIfNoStartTime(dirAndStartTime: Pair<File, Long?>) {
        runCatching {
            val (dir, startTime) = dirAndStartTime
            // Sessions with a start time are left untouched so the validator can handle them.
            if (startTime != null) return
            // Renaming the baseline to "trace-mig.txt" keeps the session from being validated
            // again; a missing baseline is skipped.
            AnrSessionCacheDir.getBaselineFile(dir)?.let { it.rename("trace-mig.txt") }
            logDebug("ANRs-V2 -> Session ${dir.name} marked as migrated (no start time available)")
        }.reportError(message = "ANRs-V2 -> Couldn't mark timeless session as migrated", withThrowable = false)
    }
}
