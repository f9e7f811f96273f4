/*
 * Turns a session whose trace has been validated into a stored ANR incident; invoke only delegates
 * to migrateValidatedTrace. The trace file is found two directory levels below the session
 * directory. The matching ANR setting for the session's kind is checked. Then the saved session
 * state is read and prepared, the incident is built with AnrFactory, and it is inserted into
 * AnrStore. Once a build is attempted, the trace is renamed to "trace-mig.txt" whether it succeeds
 * or throws. Lookup and build errors are reported without the throwable and give null.
 */
package com.instabug.bganr

import android.content.Context
import anr.Anr
import anr.AnrFactory
import anrstore.AnrStore
import coreapi.CoreApi
import diagnostics.getOrReportError
import diagnostics.logDebug
import fileutils.rename
import kotlin.collections.r_2
import statetools.applyReproConfig
import statetools.getReproScreenshotsFile
import statetools.prepareState

/**
 * Creates an incident from the validated trace (if any).
 */
internal class ValidatedTraceMigrator(private val owner: BgAnrStateManager, private val context: Context) :
    (MigratableSession) -> Anr? {
    override fun invoke(result: MigratableSession) = migrateValidatedTrace(result)

    /**
     * Finds the validated trace file of the session and, if the matching configuration is enabled,
     * builds an ANR incident from it, marks the trace file as migrated and stores the incident.
     */
    fun migrateValidatedTrace(result: MigratableSession): Anr? {
        val sessionDir = result.directory
        val isIsolated = result.isBackground
        // A listFiles call returns null for a non-directory or an I/O error, and the ?. chain then
        // yields null; exceptions are also reported and turned into null, so every lookup failure
        // ends in the early null return.
        val singularTraceFile = runCatching {
            val validationResultsDir = sessionDir.listFiles(FileNameFilter(2))
                ?.let(r_2::S)
            validationResultsDir
                ?.listFiles(FileNameFilter(1))
                ?.let(r_2::S)
        }.getOrReportError(
            default = null,
            message = "ANRs-V2 -> Error while searching for validated trace file",
            withThrowable = false
        )
        return if (singularTraceFile == null) null
        else {
            // && binds tighter than ||, so a background session checks only isBgAnrEnabled and any
            // other session checks only anrConfigurations.isAnrEnabled; for example, isIsolated =
            // true with isBgAnrEnabled = false gives false.
            val providerCheckPassed =
                isIsolated && owner.configurationsProvider.isBgAnrEnabled ||
                    !isIsolated && owner.configurationsProvider.anrConfigurations.isAnrEnabled
            if (providerCheckPassed) {
                runCatching {
                    val sessionState = BgAnrStateManager.readState(sessionDir)
                    prepareState(sessionState)
                    applyReproConfig(sessionState, 16)
                    // When the state read fails to produce a value, no screenshots file is looked
                    // up and null goes to the factory.
                    val crashToAnrCache =
                        sessionState?.let { getReproScreenshotsFile(it, owner.reproScreenshotsDir, 16) }
                    AnrFactory
                        .create(
                            context,
                            singularTraceFile.inputStream(),
                            sessionState,
                            CoreApi.getCurrentSessionData(),
                            sessionDir.name,
                            crashToAnrCache,
                            isIsolated
                        )
                        .apply {
                            scenarioType = 1
                            // The rename happens after the incident is built but before
                            // AnrStore.insert runs.
                            singularTraceFile.rename("trace-mig.txt")
                            version = "v2"
                            AnrStore.insert(this)
                            logDebug("ANRs-V2 -> Session ${sessionDir.name} migrated")
                        }
                }.onFailure {
                    // This covers failures anywhere in the block, from reading the state to
                    // inserting the incident.
                    singularTraceFile.rename("trace-mig.txt")
                }.getOrReportError(
                    default = null,
                    message = "ANRs-V2 -> Error while creating Anr incident.",
                    withThrowable = false
                )
            } else null
        }
    }
}
