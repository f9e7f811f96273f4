/*
 * Stand-in for the bug-report SDK's early ANR handler (earlyanr.EarlyAnrHandler, in no file): the process exits
 * recorded since the last early ANR capture, and an ANR incident of one, its trace kept in the running session's
 * folder of the crash module's cache (none without a trace or a running session).
 */
package earlyanr

import android.content.Context
import anr.Anr
import anrconfig.AnrConfigurationsProvider
import com.instabug.commons.DefaultExitInfoExtractor
import com.instabug.commons.ExitInfo
import com.instabug.commons.di.CommonsDiModule
import java.io.File

class EarlyAnrHandler(
    val anrConfigurations: AnrConfigurationsProvider,
    val exitInfoExtractor: DefaultExitInfoExtractor
) {
    fun getExitInfoList(extractor: DefaultExitInfoExtractor, context: Context): List<ExitInfo> =
        extractor.extract(context, anrConfigurations.earlyAnrCaptureTime, System.currentTimeMillis()).exitInfos

    fun toAnrIncident(info: ExitInfo, context: Context): Anr? {
        val sessionDir = CommonsDiModule.getSessionCacheDirectory().getCurrentSessionDirectory() ?: return null
        val trace = info.traceStream() ?: return null
        val traceFile = File(sessionDir, "early-anr-${info.timestamp}.txt")
        trace.use { input -> traceFile.outputStream().use { input.copyTo(it) } }
        return Anr(sessionDir.name, traceFile, info.timestamp, info.importance != 100)
    }
}
