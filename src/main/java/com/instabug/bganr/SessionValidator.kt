package com.instabug.bganr

import android.content.Context
import diagnostics.getOrReportError
import diagnostics.logDebug
import diagnostics.reportError
import fileutils.rename
import java.io.File
import kotlin.Pair
import kotlin.jvm.internal.Ref

/**
 * Validates a session by looking up its process exit info and copying the incident trace
 * into the session's baseline file.
 */
internal class SessionValidator(
    private val owner: BgAnrStateManager,
    private val context: Context,
    private val elapsedRef: Ref.LongRef
) : (Pair<File, Long?>) -> Migratable {
    override fun invoke(dirAndStartTime: Pair<File, Long?>) = validateSession(dirAndStartTime)

    /**
     * Finds the last exit info recorded before the previous session's start time and checks it for an ANR.
     * Then it marks the baseline file as either validated or migrated.
     * Then it returns a [MigratableSession] when an incident is detected, or an [InvalidSession] otherwise
     * (also in case of failure).
     */
    fun validateSession(dirAndStartTime: Pair<File, Long?>): Migratable {
        val (dir, sessionStartTime) = dirAndStartTime
        // The reference holds the start time of the session processed just before, so exit infos
        // are bounded by the next session's start.
        val dayZero = elapsedRef.element
        val targetTraceFile = runCatching { AnrSessionCacheDir.getBaselineFile(dir) }
            .getOrReportError(
                default = null,
                message = "ANRs-V2 -> Error while searching for baseline file",
                withThrowable = false
            )
        // Without a baseline file there is nowhere to copy a trace, so the session is invalid
        // without querying exit info.
        if (targetTraceFile == null) return InvalidSession(null, requireNotNull(sessionStartTime))
        var incidentTimeStamp: Long? = null
        val validationResult = runCatching<Migratable> {
            val processInfo = owner.exitInfoExtractor
                .extract(context, requireNotNull(sessionStartTime), System.currentTimeMillis()).exitInfos
            logDebug("ANRs-V2 -> Reasonable Info for session ${dir.name} $processInfo")
            // The last info older than the bound is taken; if none is older, no incident is
            // detected.
            val target = processInfo.lastOrNull { it.timestamp < dayZero }
            logDebug("ANRs-V2 -> Prominent info for session ${dir.name} $target")
            // Only an ANR exit (reason 6) whose trace could be copied counts as an incident
            val anyIncident = target
                ?.takeIf { it.reason == 6 }
                ?.takeIf { info ->
                    info.traceStream.invoke()?.use { TraceCopyAction(targetTraceFile).invoke(it) } != null
                }
            incidentTimeStamp = anyIncident?.timestamp
            if (anyIncident != null) {
                logDebug("ANRs-V2 -> An incident detected for session ${dir.name}")
                // The "trace-vld.txt" rename marks the trace for the later migration step to pick
                // up.
                targetTraceFile.rename("trace-vld.txt")
                MigratableSession(
                    dirAndStartTime.first,
                    requireNotNull(dirAndStartTime.second),
                    anyIncident.importance != 100,
                    incidentTimeStamp
                )
            } else {
                logDebug("ANRs-V2 -> No incidents detected for session ${dir.name}")
                targetTraceFile.rename("trace-mig.txt")
                InvalidSession(null, sessionStartTime)
            }
        }
        validationResult.reportError(message = "ANRs-V2 -> Couldn't validate session", withThrowable = false)
        // On failure the baseline is still marked migrated so a broken session isn't retried
        // forever.
        if (validationResult.exceptionOrNull() != null) {
            targetTraceFile.rename("trace-mig.txt")
        }
        // The fallback keeps any timestamp found before the failure.
        val fallback = InvalidSession(incidentTimeStamp, requireNotNull(sessionStartTime))
        return validationResult.getOrDefault(fallback)
    }
}
