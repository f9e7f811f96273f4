package com.instabug.bganr

import java.io.File

/**
 * The background ANR files of a session's cache directory: its "bg_anr" folder and the trace baseline in it.
 */
internal object AnrSessionCacheDir {
    /** The session's "trace-bl.txt" in its "bg_anr" folder, or null when either is missing. */
    @JvmStatic
    fun getBaselineFile(sessionDir: File): File? =
        sessionDir.listFiles(FileNameFilter(2))?.firstOrNull()?.listFiles(FileNameFilter(0))?.firstOrNull()
}
