/*
 * Stand-in for the bug-report SDK's exit info extractor (com.instabug.commons.DefaultExitInfoExtractor, in no file):
 * the process exits the system recorded for the application (Android 11 and later) between two times, as the
 * copy's ExitInfo; none on older releases.
 */
package com.instabug.commons

import android.app.ActivityManager
import android.content.Context
import android.os.Build

class DefaultExitInfoExtractor {
    fun extract(context: Context, fromTime: Long, toTime: Long): Extraction {
        if (Build.VERSION.SDK_INT < 30) return Extraction(emptyList())
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val exitInfos = manager.getHistoricalProcessExitReasons(null, 0, 0)
            .filter { it.timestamp in fromTime..toTime }
            .map { info -> ExitInfo(info.timestamp, info.reason, 0, info.importance) { info.traceInputStream } }
        return Extraction(exitInfos)
    }

    class Extraction(val exitInfos: List<ExitInfo>)
}
