/*
 * Stand-in for the bug-report SDK's snapshot captor factory (com.instabug.commons.snapshot.SnapshotCaptorFactory, in
 * no file): a captor that keeps a session's snapshot (the copy's DiagnosticsHelper "snapshot" file of the session's
 * folder, the previous one kept as "snapshot-old"), holding when it was captured.
 */
package com.instabug.commons.snapshot

import app.diagnostics.DiagnosticsHelper
import java.io.File

fun interface SnapshotCaptor {
    fun capture(sessionDir: File)
}

object SnapshotCaptorFactory {
    @JvmStatic
    fun create(): SnapshotCaptor = SnapshotCaptor { sessionDir ->
        val snapshot = DiagnosticsHelper.getSnapshotDirectory(sessionDir)
        if (snapshot.exists()) snapshot.renameTo(DiagnosticsHelper.getOldSnapshotDirectory(sessionDir))
        snapshot.writeText(System.currentTimeMillis().toString())
    }
}
