/*
 * Connects background ANR reporting to the SDK plugin lifecycle on Android 11 and later, and every
 * callback returns early on older versions. Lifecycle callbacks and the three handled core events
 * all queue applyEnabledChange on the "bg-anr-op" task key. That method compares the current
 * configuration with the shared enabled flag, then either switches reporting on or tears it down.
 * onContextReady sets the flag directly and runs the startup steps itself. migrateOldSessions
 * turns traces left in earlier session directories into incidents, links those sessions, records
 * whether anything was migrated, stores early foreground ANRs from exit info and starts the
 * detector when enabled.
 */
package com.instabug.bganr

import android.content.Context
import anrstore.AnrIncidentStore
import com.instabug.anr.di.AnrDiModule
import com.instabug.commons.DefaultExitInfoExtractor
import com.instabug.commons.PluginDelegate
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.models.Incident
import com.instabug.commons.snapshot.SnapshotCaptorFactory
import com.instabug.library.InstabugContext
import com.instabug.library.core.SdkCore
import com.instabug.library.internal.servicelocator.ServiceLocator
import com.instabug.library.sessionV3.sync.SessionSyncConfigurationsImpl
import com.instabug.library.util.SdkLogger
import com.instabug.library.util.TimeUtils
import com.instabug.library.util.threading.ThreadPoolManager
import detection.BgAnrDetector
import earlyanr.EarlyAnrHandler
import logging.DebugLog
import ops.OperationRunnable
import platform.BasePromptOption
import sdkevents.FeaturesFetched
import sdkevents.FeaturesReceived
import sdkevents.NetworkActivated
import sdkevents.SdkCoreEvent
import sessionsync.RunningState

class BackgroundAnrPlugin : PluginDelegate {

    /**
     * Starts as true, so a re-check that runs before onContextReady only acts when the
     * configuration reports ANRs as disabled.
     */
    var enabled: Boolean = true

    override fun onStart() {
        if (!BasePromptOption.isAtLeastAndroidR()) return

        // Defers the work to the plugin's background task key, and the task reads the
        // configuration when it runs, not when it is posted.
        runOnBackgroundThread {
            applyEnabledChange(this@BackgroundAnrPlugin)
        }
    }

    override fun onWake() {
        if (!BasePromptOption.isAtLeastAndroidR()) return

        DebugLog.logDebug("ANRs-V2 -> Plugin is waking..")
        runOnBackgroundThread {
            applyEnabledChange(this@BackgroundAnrPlugin)
        }
    }

    override fun onStop() = Unit

    override fun onContextReady(context: Context) {
        if (!BasePromptOption.isAtLeastAndroidR()) return

        runOnBackgroundThread {
            // Assigns the flag directly instead of going through applyEnabledChange, so no
            // snapshot captor is added here; later re-checks act only if the configuration moves
            // away from this value.
            enabled = isAnrEnabled()
            if (enabled) {
                reportPendingAnrs()
                createBaselineFile()
                // Migration needs an application context; when none is available it is skipped
                // without any log.
                InstabugContext.getApplicationContext()?.let { migrateOldSessions(it) }
            }
        }
    }

    override fun onSdkCoreEvent(sdkCoreEvent: SdkCoreEvent) {
        if (!BasePromptOption.isAtLeastAndroidR()) return

        // Features fetched, features received and network activated each queue the same re-check;
        // every other event is ignored.
        when (sdkCoreEvent) {
            is FeaturesFetched -> {
                DebugLog.logDebug("ANRs-V2 -> received features fetched")
                runOnBackgroundThread {
                    applyEnabledChange(this@BackgroundAnrPlugin)
                }
            }
            is FeaturesReceived -> {
                DebugLog.logDebug("ANRs-V2 -> received features")
                runOnBackgroundThread {
                    applyEnabledChange(this@BackgroundAnrPlugin)
                }
            }
            is NetworkActivated -> {
                DebugLog.logDebug("ANRs-V2 -> received network activated")
                runOnBackgroundThread {
                    applyEnabledChange(this@BackgroundAnrPlugin)
                }
            }
            else -> Unit
        }
    }

    override fun onPluginStart(context: Context) {
        if (!BasePromptOption.isAtLeastAndroidR()) {
            SdkLogger.logWarning(
                "IBG-CR",
                "Instabug Background ANR is disabled because It's supported starting from Android 11."
            )
            return
        }

        // The watcher and the repro screenshots operation are set up at plugin start whether or
        // not the feature ends up enabled; the disable branch of applyEnabledChange removes the
        // watcher and schedules its own operation.
        CommonsLocator.getSessionCacheDirectory().addWatcher(3)
        // Schedules the repro screenshots directory operation on its ordered executor
        val reproScreenshotsDirectory = ServiceLocator.getReproScreenshotsDirectory()
        val operation = androidx.compose.ui.input.pointer.l_2.g(reproScreenshotsDirectory, reproScreenshotsDirectory, 3, 2)
        val pendingOperation = androidx.compose.ui.input.pointer.l_2.h(
            reproScreenshotsDirectory.executor,
            "repro-screenshots-dir-op-exec",
            operation
        )
        // The same build-and-execute steps appear in migrateOldSessions and in both branches of
        // applyEnabledChange with different integer arguments, so changing one place may require
        // matching the others.
        val task = OperationRunnable(pendingOperation, 3, 0)
        pendingOperation.executor.execute(pendingOperation.key, task)
    }

    /**
     * Every background step of this plugin is posted under this single key.
     */
    fun runOnBackgroundThread(action: () -> Unit) {
        ThreadPoolManager.postOrderedTask("bg-anr-op") { action() }
    }

    /**
     * Returns the migration result, or a fallback with no incidents or timestamps when migration
     * throws; in both cases cleanup, session linking, the running state and early ANR capture
     * still run afterwards.
     */
    fun migrateOldSessions(context: Context): MigrationResult {
        val migrator = OldSessionsMigrator(
            CommonsLocator.getSessionCacheDirectory(),
            DefaultExitInfoExtractor(),
            ServiceLocator.getReproScreenshotsDirectory(),
            BgAnrSingletons.getConfigurationsProvider()
        )

        // Listed outside runCatching so that the fallback result can still name every old
        // directory, and those sessions get linked below even when migration fails.
        val oldSessionsDirectories = migrator.sessionCacheDirectory.getOldSessionsDirectories()
        val result = runCatching {
            // Sequences process one element at a time, so each directory is migrated with the
            // earliest trace timestamp from the directories handled before it, and the first gets
            // Long.MAX_VALUE; if the first directory yields traces at 500 and 700, the second is
            // migrated with 500.
            var earliestStartTime = Long.MAX_VALUE
            val migratedTimestamps = ArrayList<Long>()

            // Directories without a start time are deleted and dropped before the migrate step,
            // which is why the non-null assertion there cannot fail.
            val incidents = oldSessionsDirectories.asSequence()
                .map { sessionDir -> sessionDir to migrator.getSessionStartTime(sessionDir) }
                .onEach { (sessionDir, startTime) ->
                    if (startTime == null) migrator.deleteSessionDir(sessionDir)
                }
                .filterNot { (_, startTime) -> startTime == null }
                .distinct()
                .onEach { (sessionDir, _) ->
                    DebugLog.logVerbose("ANRs-V2 -> migrating old session ${sessionDir.name}")
                }
                .map { (sessionDir, startTime) ->
                    migrator.migrateSessionDir(context, sessionDir, startTime!!, earliestStartTime)
                }
                .onEach { traces ->
                    traces.minOfOrNull { it.timestamp }?.let {
                        if (it < earliestStartTime) earliestStartTime = it
                    }
                }
                .onEach { traces -> traces.mapTo(migratedTimestamps) { it.timestamp } }
                .flatten()
                .mapNotNull { trace -> migrator.buildAnrIncident(context, trace) }
                .toList()

            // The second list names every old directory, not only the ones that produced
            // incidents.
            MigrationResult(
                incidents,
                oldSessionsDirectories.map { dir -> dir.name },
                migratedTimestamps
            )
        }

        // Reports the failure when runCatching failed and then uses the fallback, whose sessions
        // all end up linked with null below.
        val migrationResult = DebugLog.getOrReportError(
            false,
            "Failed to migrate Background ANRs",
            result,
            MigrationResult(
                emptyList(),
                oldSessionsDirectories.map { dir -> dir.name },
                emptyList()
            )
        )
        DebugLog.logDebug("ANRs-V2 -> migration result $migrationResult")

        // Cleanup consent and this repro screenshots operation run after migration whether it
        // succeeded or not.
        CommonsLocator.getSessionCacheDirectory().consentOnCleansing(3)
        val reproScreenshotsDirectory = ServiceLocator.getReproScreenshotsDirectory()
        val operation = androidx.compose.ui.input.pointer.l_2.g(reproScreenshotsDirectory, reproScreenshotsDirectory, 3, 1)
        val pendingOperation = androidx.compose.ui.input.pointer.l_2.h(
            reproScreenshotsDirectory.executor,
            "repro-screenshots-dir-op-exec",
            operation
        )
        val task = OperationRunnable(pendingOperation, 3, 1)
        pendingOperation.executor.execute(pendingOperation.key, task)

        for (anr in migrationResult.incidents) {
            CommonsLocator.getSessionLinker().link(anr.sessionId, anr.metadata.uuid, anr.type)
        }
        // Directory names minus the session ids that produced incidents are linked with null for
        // both types; for directories a, b and c where only b yields an incident, a and c get null
        // links for BG_ANR and ANR.
        val incidentSessionIds = migrationResult.incidents.map { it.sessionId }.toSet()
        (migrationResult.migratedSessions - incidentSessionIds)
            .forEach { sessionId ->
                CommonsLocator.getSessionLinker().link(sessionId, null, Incident.Type.BG_ANR)
                CommonsLocator.getSessionLinker().link(sessionId, null, Incident.Type.ANR)
            }

        // Running only when migration produced at least one incident; an enabled feature with
        // nothing migrated still records NotRunning.
        val runningState = if (migrationResult.incidents.count() > 0) {
            RunningState.Running
        } else {
            RunningState.NotRunning
        }
        SessionSyncConfigurationsImpl.setBackgroundAnrEnabledState(runningState)

        val earlyAnrHandler = EarlyAnrHandler(AnrDiModule.getAnrConfigurationsProvider(), DefaultExitInfoExtractor())
        val migratedAnrsTimestamps = migrationResult.migratedTimeStamps
        // Exit info is read only when ANRs are enabled and exit info is supported; if either check
        // fails the chain yields null, but earlyAnrCaptureTime is still set unless something
        // threw.
        val earlyAnrResult = runCatching {
            earlyAnrHandler.exitInfoExtractor
                .takeIf { earlyAnrHandler.anrConfigurations.isAnrEnabled() }
                ?.takeIf { SdkCore.isExitInfoSupported(context) }
                ?.let { extractor ->
                    DebugLog.logVerbose("ANRs-V2 -> getting exit info")
                    earlyAnrHandler.getExitInfoList(extractor, context)
                }
                ?.let { exitInfoList ->
                    DebugLog.logVerbose("ANRs-V2 -> filtering exit info list $exitInfoList")
                    exitInfoList
                        // reason 6 is an ANR exit, importance 100 a foreground process
                        .filter { it.reason == 6 && it.importance == 100 }
                        .filterNot { migratedAnrsTimestamps.contains(it.timestamp) }
                        .mapNotNull { earlyAnrHandler.toAnrIncident(it, context) }
                        .forEach { AnrIncidentStore.insert(it) }
                }
            earlyAnrHandler.anrConfigurations.earlyAnrCaptureTime = TimeUtils.currentTimeMillis()
        }
        // An early ANR failure is only reported, and the detector start below still runs.
        DebugLog.reportError("ANRs-V2 -> something went wrong while capturing early anr", earlyAnrResult, true)

        // Both callers set enabled to true before calling this method, so the detector starts on
        // those paths.
        if (enabled) BgAnrDetector.getInstance().start()

        return migrationResult
    }

    /**
     * Does nothing when there is no current session directory; errors while creating the trace
     * file are reported instead of thrown.
     */
    fun createBaselineFile() {
        val currentSessionDirectory = CommonsLocator.getSessionCacheDirectory().getCurrentSessionDirectory()
        DebugLog.logDebug("ANRs-V2 -> Current session id: ${currentSessionDirectory?.name}")
        if (currentSessionDirectory != null) {
            val result = runCatching {
                DebugLog.logDebug("ANRs-V2 -> Creating baseline file for session ${currentSessionDirectory.name}")
                BgAnrCacheDirectory.Companion.getOrCreateTraceFile(currentSessionDirectory)
            }
            DebugLog.reportError("ANRs-V2 -> Couldn't create baseline file for current session.", result, false)
        }
    }

    companion object {
        /**
         * Either the background ANR flag or the plain ANR flag is enough for the feature to count
         * as enabled.
         */
        fun isAnrEnabled(): Boolean {
            return BgAnrSingletons.getConfigurationsProvider().isBgAnrEnabled() ||
                BgAnrSingletons.getConfigurationsProvider().anrConfigurations.isAnrEnabled()
        }

        /**
         * Marks the running session as pending separately for each incident type whose own flag is
         * on; with no running session, nothing is linked.
         */
        fun reportPendingAnrs() {
            val ongoingSession = SdkCore.getRunningSession()
            if (ongoingSession != null) {
                ongoingSession
                    .takeIf { BgAnrSingletons.getConfigurationsProvider().isBgAnrEnabled() }
                    ?.let {
                        CommonsLocator.getSessionLinker().linkPending(it.id, Incident.Type.BG_ANR)
                    }
            }
            if (ongoingSession != null) {
                ongoingSession
                    .takeIf { BgAnrSingletons.getConfigurationsProvider().anrConfigurations.isAnrEnabled() }
                    ?.let {
                        CommonsLocator.getSessionLinker().linkPending(it.id, Incident.Type.ANR)
                    }
            }
        }

        /**
         * Acts only when the configuration differs from the plugin flag, so repeated events
         * without a change are no-ops: with the flag true and the configuration false, the first
         * event tears down and the next one does nothing.
         */
        fun applyEnabledChange(plugin: BackgroundAnrPlugin) {
            if (isAnrEnabled() != plugin.enabled) {
                if (isAnrEnabled()) {
                    // ANRs-V2 are enabled
                    plugin.enabled = true
                    DebugLog.logDebug("ANRs-V2 -> enabled")

                    // Enable steps run in order: pending links first, then the captor, the
                    // baseline trace file, migration, and finally the watcher and repro
                    // screenshots operation.
                    reportPendingAnrs()
                    CommonsLocator.getSnapshotsCollector().addCaptor(3, SnapshotCaptorFactory.create())

                    plugin.createBaselineFile()
                    InstabugContext.getApplicationContext()?.let {
                        plugin.migrateOldSessions(it)
                    }
                    CommonsLocator.getSessionCacheDirectory().addWatcher(3)
                    val reproScreenshotsDirectory = ServiceLocator.getReproScreenshotsDirectory()
                    val operation = androidx.compose.ui.input.pointer.l_2.g(reproScreenshotsDirectory, reproScreenshotsDirectory, 3, 2)
                    val pendingOperation = androidx.compose.ui.input.pointer.l_2.h(
                        reproScreenshotsDirectory.executor,
                        "repro-screenshots-dir-op-exec",
                        operation
                    )
                    val task = OperationRunnable(pendingOperation, 3, 0)
                    pendingOperation.executor.execute(pendingOperation.key, task)
                } else {
                    // ANRs-V2 are disabled
                    plugin.enabled = false
                    DebugLog.logDebug("ANRs-V2 -> disabled")

                    // The running session is linked with null for both types, so it does not stay
                    // pending once reporting is off.
                    SdkCore.getRunningSession()?.let {
                        CommonsLocator.getSessionLinker().link(it.id, null, Incident.Type.BG_ANR)
                        CommonsLocator.getSessionLinker().link(it.id, null, Incident.Type.ANR)
                    }
                    CommonsLocator.getSnapshotsCollector().removeCaptor(3, 1)
                    // Removes the cache directory's files before the watcher is removed and the
                    // repro screenshots operation is queued.
                    BgAnrSingletons.getBgAnrCacheDirectory().deleteFileDir()
                    CommonsLocator.getSessionCacheDirectory().removeWatcher(3)
                    val reproScreenshotsDirectory = ServiceLocator.getReproScreenshotsDirectory()
                    val operation = androidx.compose.ui.input.pointer.l_2.g(reproScreenshotsDirectory, reproScreenshotsDirectory, 3, 0)
                    val pendingOperation = androidx.compose.ui.input.pointer.l_2.h(
                        reproScreenshotsDirectory.executor,
                        "repro-screenshots-dir-op-exec",
                        operation
                    )
                    val task = OperationRunnable(pendingOperation, 3, 2)
                    pendingOperation.executor.execute(pendingOperation.key, task)

                    // The warning is logged only when the feature is reported as unavailable, not
                    // when it was merely switched off.
                    if (!BgAnrSingletons.getConfigurationsProvider().isBgAnrAvailable()) {
                        SdkLogger.logWarning("IBG-CR", "Background ANR wasn't enabled as the feature seems to be disabled for your Instabug company account. Please contact support for more information.")
                    }
                }
            }
        }
    }
}
