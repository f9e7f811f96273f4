/*
 * Stand-in for the bug-report SDK's old sessions migrator (com.instabug.bganr.OldSessionsMigrator, in no file): for
 * each session before the running one, its start time (the copy's SessionStartTimeExtractor), the ANR the system
 * recorded for it (the last process exit before the bound, an ANR whose trace is copied into the session's
 * baseline, then marked validated; otherwise the baseline is marked migrated), and the ANR incident of that trace
 * when its kind (background or not) is enabled, stored in the ANR incident store.
 */
package com.instabug.bganr

import android.content.Context
import anr.Anr
import anrstore.AnrIncidentStore
import com.instabug.commons.DefaultExitInfoExtractor
import com.instabug.commons.caching.SessionCacheDirectory
import com.instabug.library.ReproScreenshotsDirectory
import fileutils.rename
import java.io.File

class OldSessionsMigrator(
    val sessionCacheDirectory: SessionCacheDirectory,
    private val exitInfoExtractor: DefaultExitInfoExtractor,
    private val reproScreenshotsDirectory: ReproScreenshotsDirectory,
    private val configurationsProvider: ConfigurationsProvider
) {
    class MigratedTrace(val sessionId: String, val file: File, val timestamp: Long, val background: Boolean)

    fun getSessionStartTime(sessionDir: File): Long? = SessionStartTimeExtractor().invoke(sessionDir).second

    fun deleteSessionDir(sessionDir: File) {
        sessionDir.deleteRecursively()
    }

    fun migrateSessionDir(context: Context, sessionDir: File, startTime: Long, bound: Long): List<MigratedTrace> {
        val baseline = AnrSessionCacheDir.getBaselineFile(sessionDir) ?: return emptyList()
        val target = exitInfoExtractor.extract(context, startTime, System.currentTimeMillis()).exitInfos
            .lastOrNull { it.timestamp < bound }
            ?.takeIf { it.reason == 6 }
            ?.takeIf { info -> info.traceStream()?.use { TraceCopyAction(baseline).invoke(it) } != null }
        if (target == null) {
            baseline.rename("trace-mig.txt")
            return emptyList()
        }
        baseline.rename("trace-vld.txt")
        val validated = File(baseline.parentFile, "trace-vld.txt")
        return listOf(MigratedTrace(sessionDir.name, validated, target.timestamp, target.importance != 100))
    }

    fun buildAnrIncident(context: Context, trace: MigratedTrace): Anr? {
        val enabled = if (trace.background) configurationsProvider.isBgAnrEnabled()
        else configurationsProvider.anrConfigurations.isAnrEnabled()
        if (!enabled) return null
        trace.file.rename("trace-mig.txt")
        return Anr(trace.sessionId, File(trace.file.parentFile, "trace-mig.txt"), trace.timestamp, trace.background)
            .also { AnrIncidentStore.insert(it) }
    }
}
